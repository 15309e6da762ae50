/*
 * Supplies one titled group of contestant rows to a sectioned adapter: a header with the title,
 * then one row per entry in the given list. The library sizes the group with getContentItemsTotal,
 * creates holders through the two getters, and binds rows by their position inside this group. The
 * list is kept by reference, so edits the caller makes show up once the adapter is notified.
 */
package garmevia.com.bigbossMalayalamvote.Helper;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import garmevia.com.bigbossMalayalamvote.R;
import garmevia.com.bigbossMalayalamvote.adapters.IntroPojo;

import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class HeaderRecyclerViewSection extends StatelessSection {
    private static final String TAG = HeaderRecyclerViewSection.class.getSimpleName();
    private List<IntroPojo> list;
    private String title;
    Context con;
    public HeaderRecyclerViewSection(String title, List<IntroPojo> list, Context con) {
        // The first layout is used for the header and the second for each item row.
        super(R.layout.header_layout, R.layout.cards_layout);
        this.list = list;

        this.title = title;
        this.con = con;
    }

    @Override
    public int getContentItemsTotal() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position counts from zero within this section's list, not within the whole adapter.
        ItemViewHolder iHolder = (ItemViewHolder) holder;
        String status = list.get(position).getStatus();
        Log.d(TAG, "onBindItemViewHolder: "+status);
        iHolder.textViewName.setText(list.get(position).getName());
        // Top padding of 40 is in pixels and is set again on every bind.
        iHolder.textViewName.setPadding(0, 40, 0, 0);

        iHolder.textViewDescription.setText(list.get(position).getNumber());
        // An empty path loads nothing, so the row shows the placeholder instead of an earlier picture.
        String image = list.get(position).getImage();
        Picasso.with(con)
                .load(TextUtils.isEmpty(image) ? null : image)
                .placeholder(R.mipmap.appicon)
                .into(iHolder.imageViewIcon);
        // These rows never offer a call, so the icon is hidden on every bind.
        iHolder.imgcallIcon.setVisibility(View.GONE);

    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder hHolder = (HeaderViewHolder) holder;
        hHolder.headerTitle.setText(title);
        // The typeface is loaded from assets each time a header is bound.
        Typeface  tf = Typeface.createFromAsset(con.getAssets(), "Montserrat-SemiBold.otf");
        hHolder.headerTitle.setTypeface(tf);

    }
}
