package garmevia.com.bigbossMalayalamvote.Helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import garmevia.com.bigbossMalayalamvote.R;

/**
 * Row views for section items. The fields are package-private so that HeaderRecyclerViewSection,
 * in the same package, can fill them.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder{
    TextView textViewName;
    TextView  textViewDescription;
    ImageView imageViewIcon ;

    ImageView imgcallIcon;
    LinearLayout layout;
    public ItemViewHolder(View itemView) {
        super(itemView);
        // Each lookup assumes cards_layout declares this id with this view type; a mismatch fails
        // when the row is created.
        textViewName = itemView. findViewById(R.id.tv_name);
        textViewDescription = itemView.
                findViewById(R.id.tv_descriptiion);
        imageViewIcon = itemView.findViewById(R.id.imageView);
        imgcallIcon = itemView.findViewById(R.id.callicon);
        layout=itemView.findViewById(R.id.layout);

    }
}
