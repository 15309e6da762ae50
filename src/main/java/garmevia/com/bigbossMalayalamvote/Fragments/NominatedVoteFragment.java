/*
 * Shows the contestants whose status is "Nominated" as a list of cards that each carry a call
 * icon, and phones a contestant when their row is tapped. onCreateView inflates the shared layout
 * and sets up the font, banner ad and recycler view. It then calls nominatedData, which filters
 * the static MainActivity.offlineUsersData into the nominated list and attaches an IntroAdapter
 * with this fragment as its click listener. A tap places a call if CALL_PHONE is granted and
 * otherwise requests that permission.
 */
package garmevia.com.bigbossMalayalamvote.Fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import garmevia.com.bigbossMalayalamvote.Activity.MainActivity;
import garmevia.com.bigbossMalayalamvote.R;
import garmevia.com.bigbossMalayalamvote.adapters.IntroAdapter;
import garmevia.com.bigbossMalayalamvote.adapters.IntroPojo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class NominatedVoteFragment extends Fragment implements IntroAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    /**
     * The same list instance is cleared and refilled on each load, and the adapter built in
     * nominatedData keeps a reference to it.
     */
    List<IntroPojo> nominated = new ArrayList<>();
    TextView instructionmsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mLayout = inflater.inflate(R.layout.layout_intro, null);
        recyclerView = mLayout.findViewById(R.id.card_recycler_view);
        instructionmsg = mLayout.findViewById(R.id.instructionmsg);
        instructionmsg.setVisibility(View.VISIBLE);
        Typeface tf = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "Montserrat-SemiBold.otf");
        instructionmsg.setTypeface(tf);
        recyclerView.setHasFixedSize(true);
        AdView mAdView = mLayout.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // This runs after the layout manager is set, so the adapter attached inside nominatedData
        // has a manager to lay out its rows.
        nominatedData();
        return mLayout;
    }

    /**
     * Status matching ignores case, so statuses "nominated", "In the House" and "NOMINATED" give
     * two rows. The "yes" flag passed to the adapter makes each row show the number and the call
     * icon.
     */
    private void nominatedData() {



        if(nominated!=null&&!nominated.isEmpty())
        {
            nominated.clear();
        }

        if (nominated!=null) {
            for (int i = 0; i < MainActivity.offlineUsersData.size(); i++) {
                if (MainActivity.offlineUsersData.get(i).getStatus().equalsIgnoreCase("Nominated")) {
                    nominated.add(MainActivity.offlineUsersData.get(i));
                }

            }
            // The adapter needs the activity's application context, so nothing is attached while
            // the fragment is detached.
            if (getActivity() != null) {
                if (recyclerView != null) {
                    RecyclerView.Adapter adapter = new IntroAdapter(nominated, NominatedVoteFragment.this, "yes", getActivity().getApplicationContext());
                    recyclerView.setAdapter(adapter);
                }
            }
        }

    }

    @Override
    public void onItemClick(IntroPojo item) {
        // The call starts only when both an activity is present and the permission has already
        // been granted.
        if (getActivity()!=null && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + item.getNumber()));
            startActivity(callIntent);
        } else {
            // Request code 101 identifies this request in the permission result callback.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 101);
        }
    }

    /**
     * The list is rebuilt only when it has no entries, so a non-empty list keeps its rows even if
     * offlineUsersData has changed.
     */
    public void refresh(){

        if(nominated == null || nominated.isEmpty()){
            nominatedData();
        }


    }
}
