/*
 * Holds one nullable Integer in a public field; the no-argument constructor leaves it null.
 */
package app.listeners;

public class ValueHolder {
    public Integer value;

    public ValueHolder() {
    }

    public ValueHolder(Integer value,String name) {
        this.value = value;
    }

}
