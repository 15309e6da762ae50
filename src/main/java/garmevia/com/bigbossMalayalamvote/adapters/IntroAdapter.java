/*
 * Binds a list of contestants to card rows. A mode string picks one of two row styles: any
 * non-empty value shows the phone number and the call icon, while an empty value shows the
 * description and hides the icon. onCreateViewHolder inflates each card and applies the semibold
 * font. bind fills in the text and image and sets a click handler that passes the row's item to
 * the OnItemClickListener. The list is kept by reference.
 */
package garmevia.com.bigbossMalayalamvote.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import garmevia.com.bigbossMalayalamvote.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.MyViewHolder> {

    private List<IntroPojo> dataIntro;
    private OnItemClickListener listener = null;
    /**
     * Only whether it is empty matters. It must not be null, because the holder constructor calls
     * isEmpty on it.
     */
    private String yescall;
    Context con;




    public IntroAdapter(List<IntroPojo> dataIntro, OnItemClickListener listener,String call,Context con) {

        this.dataIntro = dataIntro;
        this.yescall=call;

        this.listener = listener;
        this.con=con;



    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        // The font is loaded once per created holder, not on each bind.
        Typeface  tf = Typeface.createFromAsset(myViewHolder.itemView.getContext().getAssets(), "Montserrat-SemiBold.otf");
        myViewHolder.textViewName.setTypeface(tf);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int listPosition) {
        holder.bind(dataIntro.get(listPosition), listener);
    }

    @Override
    public int getItemCount() {

        return dataIntro.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName;
        TextView  textViewDescription;
        ImageView imageViewIcon ;
        ImageView imgcallIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView. findViewById(R.id.tv_name);
            textViewDescription = itemView.findViewById(R.id.tv_descriptiion);
            imageViewIcon = itemView.findViewById(R.id.imageView);
            imgcallIcon = itemView.findViewById(R.id.callicon);
            // The mode is fixed for the adapter's lifetime, so icon visibility is set once when
            // the holder is created.
            if (yescall.isEmpty())
            {
              imgcallIcon.setVisibility(View.GONE);
            }
            else

            {
                imgcallIcon.setVisibility(View.VISIBLE);
            }


        }

        public void bind(final IntroPojo item, final OnItemClickListener listener) {
            textViewName.setText(item.getName());
            // TextUtils.isEmpty also treats null as empty here.
            if (TextUtils.isEmpty(yescall))
            {
                textViewDescription.setText(item.getDesc());
            }
            else
            {
                textViewDescription.setText(item.getNumber());
            }

            // Picasso is asked to load only when the image path is non-empty; otherwise the
            // recycled row drops its earlier picture and shows the placeholder.
            if (!item.getImage().isEmpty()) {


                Picasso.with(con)
                        .load(item.getImage())
                        .placeholder(R.mipmap.appicon)
                        .into(imageViewIcon);

            }
            else
            {
                // Cancelling stops an earlier load for this recycled view from replacing the
                // placeholder later.
                Picasso.with(con).cancelRequest(imageViewIcon);
                imageViewIcon.setImageResource(R.mipmap.appicon);
            }

            // Each bind replaces the listener, so a recycled row reports the item it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }

                }
            });
        }
    }

    // interface for click events
    public interface OnItemClickListener {
        /**
         * Receives the item of the tapped row.
         */
        void onItemClick(IntroPojo item);
    }

}
