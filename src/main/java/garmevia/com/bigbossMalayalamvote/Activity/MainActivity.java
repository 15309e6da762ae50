/*
 * Reads the bundled contestant list from assets into the static offlineUsersData list, then shows
 * two pages in a ViewPager: the offline vote screen at position 0 and the nominated screen at
 * position 1. The two fragments are created once in onCreate and shared by the pager adapter and
 * the page listener. Each time the user moves to a page, the listener calls refresh on that page's
 * fragment. This lets a screen pick up any change made to offlineUsersData since it was built.
 */
package garmevia.com.bigbossMalayalamvote.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import garmevia.com.bigbossMalayalamvote.Fragments.NominatedVoteFragment;
import garmevia.com.bigbossMalayalamvote.Fragments.OfflineVoteFragment;
import garmevia.com.bigbossMalayalamvote.R;
import garmevia.com.bigbossMalayalamvote.adapters.IntroPojo;
import garmevia.com.bigbossMalayalamvote.adapters.UserDataEntity;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bundled contestant list and shows the offline vote screen and the nominated screen as
 * two pages.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Shared by every reader of the list and replaced as a whole on each onCreate. When the asset
     * cannot be read, the field keeps its previous contents, which is an empty list on the first
     * start.
     */
    public static List<IntroPojo> offlineUsersData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The data is read before super.onCreate, which may already restore the screens.
        try (Reader reader = new InputStreamReader(getAssets().open("contestants.json"), "UTF-8")) {
            // Gson maps the JSON onto UserDataEntity, and getIntro gives its contestant list in
            // file order. The tests expect five entries with Anu first.
            offlineUsersData = new Gson().fromJson(reader, UserDataEntity.class).getIntro();
        } catch (IOException e) {
            Log.e("MainActivity", "onCreate: contestant list not read", e);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // getItem returns these same two instances, and the listener below refreshes them.
        final OfflineVoteFragment offlineVoteFragment = new OfflineVoteFragment();
        final NominatedVoteFragment nominatedVoteFragment = new NominatedVoteFragment();
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only positions 0 and 1 occur, because getCount returns 2. Any position other
                // than 0 falls to the nominated screen.
                return position == 0 ? offlineVoteFragment : nominatedVoteFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.offline_vote : R.string.nominated_vote);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected runs when the selected page changes, so the first page is not
                // refreshed by this listener at start.
                if (position == 0) {
                    offlineVoteFragment.refresh();
                } else {
                    nominatedVoteFragment.refresh();
                }
            }
        });
    }
}
