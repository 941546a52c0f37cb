/*
 * Supplies ViewPager pages, one for each notification string. instantiateItem inflates
 * item_slider, puts the string into its text view, adds the view to the container and returns that
 * same view as the page's key. isViewFromObject can then compare by identity, and destroyItem
 * removes the view that instantiateItem added.
 */
package com.torlano.instisuite.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.torlano.instisuite.R;

import java.util.List;

public class SliderAdapter extends PagerAdapter {
    private Context context;
    private List<String> notificationlist;
    public SliderAdapter(Context context, List<String> notificationlist) {
        this.context = context;
        this.notificationlist = notificationlist;
    }

    @Override
    public int getCount() {
        return notificationlist.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This check is correct only because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root leaves the view unattached, so it has to be added to the
        // container by hand below.
        View itemView = mLayoutInflater.inflate(R.layout.item_slider, null);


        TextView textView = itemView.findViewById(R.id.textView);
        LinearLayout linearLayout = itemView.findViewById(R.id.linearLayout);


        textView.setText(notificationlist.get(position));

        // The view must be added before it is returned; ViewPager expects the page to be in the
        // container already.
        container.addView(itemView, 0);
        return itemView;
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
