/*
 * Shows every contestant from MainActivity.offlineUsersData in three headed groups: Nominated, In
 * the house and Eliminated. The constructor creates the three lists. onCreateView sets up the
 * recycler view, divider, ad and a toast, and fills the lists only when the shared data has
 * entries. setData sorts each entry into a list by status and attaches a new
 * SectionedRecyclerViewAdapter with one HeaderRecyclerViewSection per list. refresh only asks an
 * existing adapter to redraw. The lists are not refilled, so new entries in offlineUsersData do
 * not appear through it.
 */
package garmevia.com.bigbossMalayalamvote.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import garmevia.com.bigbossMalayalamvote.Activity.MainActivity;
import garmevia.com.bigbossMalayalamvote.Helper.HeaderRecyclerViewSection;
import garmevia.com.bigbossMalayalamvote.R;
import garmevia.com.bigbossMalayalamvote.adapters.IntroPojo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfflineVoteFragment extends Fragment {
    private RecyclerView recyclerView;
    /**
     * Created once and refilled in place, so the sections built from them keep pointing at the
     * current contents.
     */
    List<IntroPojo> nominated, inhouse, eliminated;
    private SectionedRecyclerViewAdapter sectionAdapter;

    public OfflineVoteFragment() {


        nominated = new ArrayList<>();
        eliminated = new ArrayList<>();
        inhouse = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("Anjali", "onCreateView: ENtered");
        View mLayout = inflater.inflate(R.layout.layout_intro, null);

      Toast.makeText(getActivity().getApplicationContext(),"Click on Your Favourite Contestant For Offline Voting",Toast.LENGTH_LONG).show();
          recyclerView = mLayout. findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        AdView mAdView = mLayout.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // With no data, no adapter is attached and sectionAdapter stays null, so refresh does
        // nothing until setData has run.
        if(MainActivity.offlineUsersData.size()>0)
        {
            setData();
        }

        return mLayout;
    }

    /**
     * The lists are cleared first so that a second call does not duplicate rows. Matching ignores
     * case, so "eliminated" goes to Eliminated, while a status such as "Evicted" goes into no
     * section at all.
     */
    private void setData() {

        if(nominated.size()>0)
        {
            nominated.clear();
        }

        if(inhouse.size()>0)
        {inhouse.clear();}

        if(eliminated.size()>0)
        {eliminated.clear();}

        // The three status strings differ, so each entry lands in at most one list.
        for (int i=0; i<MainActivity.offlineUsersData.size(); i++)
        {
            {
                if (MainActivity.offlineUsersData.get(i).getStatus().equalsIgnoreCase("Nominated"))
                {
                    nominated.add(MainActivity.offlineUsersData.get(i));
                }
                if (MainActivity.offlineUsersData.get(i).getStatus().equalsIgnoreCase("In the House"))

                {
                    inhouse.add(MainActivity.offlineUsersData.get(i));
                }
                if (MainActivity.offlineUsersData.get(i).getStatus().equalsIgnoreCase("ELIMINATED"))

                {
                    eliminated.add(MainActivity.offlineUsersData.get(i));
                }

            }
        }

        HeaderRecyclerViewSection nominatedSection = new HeaderRecyclerViewSection("Nominated", nominated,getActivity());
        // Header titles are display text only; "In the house" differs in case from the "In the
        // House" status it groups.
        HeaderRecyclerViewSection inTheHouseSection = new HeaderRecyclerViewSection("In the house", inhouse,getActivity());
        HeaderRecyclerViewSection eliminatedSection = new HeaderRecyclerViewSection("Eliminated", eliminated,getActivity());


        // A fresh adapter is built on each call, so sections never pile up on an earlier adapter.
        // The order of addSection sets the order of the groups on screen.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        sectionAdapter.addSection(nominatedSection);
        sectionAdapter.addSection(inTheHouseSection);
        sectionAdapter.addSection(eliminatedSection);
        recyclerView.setAdapter(sectionAdapter);
    }

    /**
     * notifyDataSetChanged redraws the rows from the lists as they currently stand.
     */
    public void refresh(){

        if(sectionAdapter!=null)
        {
            sectionAdapter.notifyDataSetChanged();
        }

    }
}
