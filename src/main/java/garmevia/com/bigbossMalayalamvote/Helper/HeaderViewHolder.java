/*
 * Holds the title view of one section header row. The view is looked up by id once, when the
 * holder is created, so binding a header only has to set its text.
 */
package garmevia.com.bigbossMalayalamvote.Helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import garmevia.com.bigbossMalayalamvote.R;

/**
 * Header view of a section. The field is package-private so that HeaderRecyclerViewSection, in the
 * same package, can fill it.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {
    TextView headerTitle;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        // headerTitle is null if the inflated layout has no view with that id.
        headerTitle = itemView.findViewById(R.id.headerTitle);
    }
}
