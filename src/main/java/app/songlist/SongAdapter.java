/*
 * Supplies SongItem rows to a list view by binding each item's title, size, date and cover into an
 * item_list_sing row. getView inflates a row only when no recycled view is offered. It stores the
 * four child views in a ViewHolder set as the row's tag, and on reuse reads that holder back
 * instead of looking the views up again.
 */
package app.songlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.org.organ.instrument.R;

import java.util.ArrayList;

public class SongAdapter extends BaseAdapter {

    public ArrayList<SongItem> items;
    public LayoutInflater inflater;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            // With a null parent, layout parameters on the row's XML root are ignored.
            convertView = inflater.inflate(R.layout.item_list_sing, null);

            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.textView2);
            holder.size = convertView.findViewById(R.id.textView4);
            holder.date = convertView.findViewById(R.id.textView5);
            holder.icon = convertView.findViewById(R.id.imageView);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(items.get(position).title);
        holder.size.setText(items.get(position).size);
        holder.date.setText(items.get(position).date);
        holder.icon.setImageDrawable(items.get(position).cover);

        return convertView;
    }

    public static class ViewHolder {
        public TextView title;
        public TextView date;
        public TextView size;
        public ImageView icon;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list change what getCount and
     * getView report.
     */
    public SongAdapter(Context context, ArrayList<SongItem> arr) {
        items = arr;
        inflater = LayoutInflater.from(context);
    }
}
