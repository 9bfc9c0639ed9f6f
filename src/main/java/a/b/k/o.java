/*
 * Keeps the raw resource ids of the note and effect sounds in two fixed arrays, reached through
 * one shared instance. b copies one row of the note table into a new list, and c reads one entry
 * of the effect array. Neither method checks its index, so a bad set or key throws
 * ArrayIndexOutOfBoundsException.
 */
package a.b.k;

import com.org.organ.instrument.R;

import java.util.ArrayList;

/**
 * The sound library: the 12 note sounds of each of the 12 sound sets, and the 4 effect sounds of
 * the center keys. Set s (0 to 11) holds R.raw.set(s+1)_1 to set(s+1)_12.
 */
public class o {
    /**
     * The shared instance, built when the class loads; its field initializers fill both arrays
     * once.
     */
    public static final o i = new o();

    /**
     * Row s is sound set s and column n is note n, both counted from zero, so sets[2][4] is
     * R.raw.set3_5; each of the 12 rows holds 12 ids.
     */
    public final int[][] sets = {
            {R.raw.set1_1, R.raw.set1_2, R.raw.set1_3, R.raw.set1_4, R.raw.set1_5, R.raw.set1_6,
                    R.raw.set1_7, R.raw.set1_8, R.raw.set1_9, R.raw.set1_10, R.raw.set1_11, R.raw.set1_12},
            {R.raw.set2_1, R.raw.set2_2, R.raw.set2_3, R.raw.set2_4, R.raw.set2_5, R.raw.set2_6,
                    R.raw.set2_7, R.raw.set2_8, R.raw.set2_9, R.raw.set2_10, R.raw.set2_11, R.raw.set2_12},
            {R.raw.set3_1, R.raw.set3_2, R.raw.set3_3, R.raw.set3_4, R.raw.set3_5, R.raw.set3_6,
                    R.raw.set3_7, R.raw.set3_8, R.raw.set3_9, R.raw.set3_10, R.raw.set3_11, R.raw.set3_12},
            {R.raw.set4_1, R.raw.set4_2, R.raw.set4_3, R.raw.set4_4, R.raw.set4_5, R.raw.set4_6,
                    R.raw.set4_7, R.raw.set4_8, R.raw.set4_9, R.raw.set4_10, R.raw.set4_11, R.raw.set4_12},
            {R.raw.set5_1, R.raw.set5_2, R.raw.set5_3, R.raw.set5_4, R.raw.set5_5, R.raw.set5_6,
                    R.raw.set5_7, R.raw.set5_8, R.raw.set5_9, R.raw.set5_10, R.raw.set5_11, R.raw.set5_12},
            {R.raw.set6_1, R.raw.set6_2, R.raw.set6_3, R.raw.set6_4, R.raw.set6_5, R.raw.set6_6,
                    R.raw.set6_7, R.raw.set6_8, R.raw.set6_9, R.raw.set6_10, R.raw.set6_11, R.raw.set6_12},
            {R.raw.set7_1, R.raw.set7_2, R.raw.set7_3, R.raw.set7_4, R.raw.set7_5, R.raw.set7_6,
                    R.raw.set7_7, R.raw.set7_8, R.raw.set7_9, R.raw.set7_10, R.raw.set7_11, R.raw.set7_12},
            {R.raw.set8_1, R.raw.set8_2, R.raw.set8_3, R.raw.set8_4, R.raw.set8_5, R.raw.set8_6,
                    R.raw.set8_7, R.raw.set8_8, R.raw.set8_9, R.raw.set8_10, R.raw.set8_11, R.raw.set8_12},
            {R.raw.set9_1, R.raw.set9_2, R.raw.set9_3, R.raw.set9_4, R.raw.set9_5, R.raw.set9_6,
                    R.raw.set9_7, R.raw.set9_8, R.raw.set9_9, R.raw.set9_10, R.raw.set9_11, R.raw.set9_12},
            {R.raw.set10_1, R.raw.set10_2, R.raw.set10_3, R.raw.set10_4, R.raw.set10_5, R.raw.set10_6,
                    R.raw.set10_7, R.raw.set10_8, R.raw.set10_9, R.raw.set10_10, R.raw.set10_11, R.raw.set10_12},
            {R.raw.set11_1, R.raw.set11_2, R.raw.set11_3, R.raw.set11_4, R.raw.set11_5, R.raw.set11_6,
                    R.raw.set11_7, R.raw.set11_8, R.raw.set11_9, R.raw.set11_10, R.raw.set11_11, R.raw.set11_12},
            {R.raw.set12_1, R.raw.set12_2, R.raw.set12_3, R.raw.set12_4, R.raw.set12_5, R.raw.set12_6,
                    R.raw.set12_7, R.raw.set12_8, R.raw.set12_9, R.raw.set12_10, R.raw.set12_11, R.raw.set12_12}};

    /**
     * Position k is center key k, so effects[2] is R.raw.effect3.
     */
    public final int[] effects = {R.raw.effect1, R.raw.effect2, R.raw.effect3, R.raw.effect4};

    /** The 12 note sounds of sound set `set` (0 to 11), in note order. */
    public ArrayList<Integer> b(int set) {
        // A new list is made on each call, so a caller that changes it leaves the sets row as it
        // was.
        ArrayList<Integer> sounds = new ArrayList<>();
        // sets[set] throws ArrayIndexOutOfBoundsException for set below 0 or above 11.
        for (int sound : sets[set]) {
            // Each int is boxed to Integer and added in row order, so list position n is note n.
            sounds.add(sound);
        }
        return sounds;
    }

    /** The effect sound of center key `key` (0 to 3). */
    public int c(int key) {
        // A key outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return effects[key];
    }
}
