/*
 * Robolectric tests that start MainActivity, drive its lifecycle and then read the rows that each
 * pager screen's RecyclerView has laid out. create already fills the static
 * MainActivity.offlineUsersData from the asset. The fragments only build their lists when show
 * runs the rest of the lifecycle, so tests that need other data replace that field between the two
 * steps. The rows helper turns each laid-out child into a short string, so whole screens can be
 * compared as lists. The h1000dp qualifier gives a screen tall enough that every row is laid out
 * and counted as a child.
 */
package garmevia.com.bigbossMalayalamvote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import garmevia.com.bigbossMalayalamvote.Activity.MainActivity;
import garmevia.com.bigbossMalayalamvote.Fragments.NominatedVoteFragment;
import garmevia.com.bigbossMalayalamvote.Fragments.OfflineVoteFragment;
import garmevia.com.bigbossMalayalamvote.adapters.IntroAdapter;
import garmevia.com.bigbossMalayalamvote.adapters.IntroPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Starts MainActivity as the launcher does and reads what its two pages show. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class VoteAppTest {
    /**
     * Cards that the nominated screen shows for the bundled list: Anu and Chitra, each with its
     * call icon visible, in the "name description call" form built by rows.
     */
    private static final List<String> NOMINATED_CARDS = Arrays.asList("Anu 5550101 call", "Chitra 5550103 call");

    @Test
    public void startReadsBundledListAndShowsBothTitledPages() {
        MainActivity activity = show(Robolectric.buildActivity(MainActivity.class).create());

        assertEquals(5, MainActivity.offlineUsersData.size());
        assertEquals("Anu", MainActivity.offlineUsersData.get(0).getName());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Offline Vote", pager.getAdapter().getPageTitle(0));
        assertEquals("Nominated", pager.getAdapter().getPageTitle(1));
        // 8 children are 3 section headers plus 5 contestant cards; the nominated screen has only
        // Anu's and Chitra's cards.
        assertEquals(8, list(activity, OfflineVoteFragment.class).getChildCount());
        assertEquals(2, list(activity, NominatedVoteFragment.class).getChildCount());
    }

    @Test
    public void offlineScreenShowsEveryContestantInThreeSectionsInOrder() {
        MainActivity activity = show(Robolectric.buildActivity(MainActivity.class).create());

        // Within each section the cards keep the bundled list's order, for example Biju before
        // Elsa.
        assertEquals(Arrays.asList("# Nominated", "Anu 5550101", "Chitra 5550103",
                "# In the house", "Biju 5550102", "Elsa 5550105", "# Eliminated", "Deepak 5550104"),
                rows(list(activity, OfflineVoteFragment.class)));
        assertEquals("Click on Your Favourite Contestant For Offline Voting", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nominatedScreenShowsOnlyNominatedCardsAndTheInstruction() {
        MainActivity activity = show(Robolectric.buildActivity(MainActivity.class).create());

        assertEquals(NOMINATED_CARDS, rows(list(activity, NominatedVoteFragment.class)));
        View instruction = fragment(activity, NominatedVoteFragment.class).getView().findViewById(R.id.instructionmsg);
        assertEquals(View.VISIBLE, instruction.getVisibility());
    }

    @Test
    public void tapOnNominatedCardCallsItsNumberWhenCallPermissionIsGranted() {
        MainActivity activity = show(Robolectric.buildActivity(MainActivity.class).create());
        // Granting the permission before the tap makes the screen's permission check pass, so it
        // starts the call at once.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        // Child 1 is Chitra's card, which is why the expected number is 5550103.
        list(activity, NominatedVoteFragment.class).getChildAt(1).performClick();

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550103", call.getDataString());
    }

    @Test
    public void tapWithoutCallPermissionAsksForItWithCode101AndPlacesNoCall() {
        MainActivity activity = show(Robolectric.buildActivity(MainActivity.class).create());

        // No permission has been granted here, so tapping Anu's card must ask for it instead of
        // calling.
        list(activity, NominatedVoteFragment.class).getChildAt(0).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(request.requestedPermissions));
        // Robolectric records the permission request as a started activity with this action. The
        // null that follows shows that no call intent came after it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void selectingThePageRefreshesThatScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // create has already read the asset into the field, so the list is kept here and the field
        // is emptied before show builds the screens.
        List<IntroPojo> bundled = MainActivity.offlineUsersData;
        MainActivity.offlineUsersData = new ArrayList<>();
        MainActivity activity = show(controller);
        assertEquals(Collections.emptyList(), rows(list(activity, NominatedVoteFragment.class)));

        MainActivity.offlineUsersData = bundled;
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Idling the main looper runs the work posted by setCurrentItem, including the page
        // listener's refresh and the new layout pass.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(NOMINATED_CARDS, rows(list(activity, NominatedVoteFragment.class)));
    }

    @Test
    public void statusMatchesIgnoringCaseAndOtherStatusesShowNowhere() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // The statuses mix letter case, and "Evicted" matches no section. The expected rows show
        // that matching ignores case and that Gopi appears on neither screen.
        MainActivity.offlineUsersData = new ArrayList<>(Arrays.asList(
                contestant("Fara", "nOMINATED"), contestant("Gopi", "Evicted"), contestant("Hari", "IN THE HOUSE"),
                contestant("Indu", "eliminated")));
        MainActivity activity = show(controller);

        assertEquals(Arrays.asList("# Nominated", "Fara 1", "# In the house", "Hari 1", "# Eliminated", "Indu 1"),
                rows(list(activity, OfflineVoteFragment.class)));
        assertEquals(Arrays.asList("Fara 1 call"), rows(list(activity, NominatedVoteFragment.class)));
    }

    @Test
    public void contestantWithoutImageIsListedWithoutTheRowsEarlierPicture() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // An empty image string, parsed with Gson just as the asset is.
        MainActivity.offlineUsersData = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "{'name':'Jaya','status':'Nominated','number':'2','desc':'','image':''}", IntroPojo.class)));
        MainActivity activity = show(controller);
        assertEquals(Arrays.asList("# Nominated", "Jaya 2", "# In the house", "# Eliminated"), rows(list(activity, OfflineVoteFragment.class)));

        RecyclerView cards = list(activity, NominatedVoteFragment.class);
        ImageView picture = cards.getChildAt(0).findViewById(R.id.imageView);
        ColorDrawable earlierPicture = new ColorDrawable(Color.RED);
        // A different picture is put into the recycled row first. Binding the same position again
        // must replace it, so a contestant without an image does not keep the picture the row
        // showed before.
        picture.setImageDrawable(earlierPicture);
        ((IntroAdapter) cards.getAdapter()).onBindViewHolder(
                (IntroAdapter.MyViewHolder) cards.getChildViewHolder(cards.getChildAt(0)), 0);
        assertNotSame(earlierPicture, picture.getDrawable());
    }

    @Test
    public void offlineScreenStaysBlankWithoutData() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity.offlineUsersData = new ArrayList<>();
        MainActivity activity = show(controller);

        // With no contestants the offline screen sets no adapter at all, so not even the section
        // headers appear.
        assertNull(list(activity, OfflineVoteFragment.class).getAdapter());
        assertEquals(0, list(activity, OfflineVoteFragment.class).getChildCount());
    }

    @Test
    public void cardAdapterWithoutCallShowsDescriptionAndReportsTaps() {
        MainActivity activity = show(Robolectric.buildActivity(MainActivity.class).create());
        IntroPojo anu = MainActivity.offlineUsersData.get(0);
        final List<IntroPojo> tapped = new ArrayList<>();
        RecyclerView cards = new RecyclerView(activity);
        cards.setLayoutManager(new LinearLayoutManager(activity));
        // Built directly with "" as the third argument. The expected row then shows the
        // description rather than the number, and no call icon.
        cards.setAdapter(new IntroAdapter(Arrays.asList(anu), new IntroAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(IntroPojo item) {
                tapped.add(item);
            }
        }, "", activity));
        // This RecyclerView is not attached to any window, so it only creates child rows when
        // measured and laid out by hand at 480 by 800 pixels.
        cards.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 480, 800);

        assertEquals(Arrays.asList("Anu Singer from Kochi"), rows(cards));
        cards.getChildAt(0).performClick();
        assertEquals(1, tapped.size());
        // The listener receives the same IntroPojo object that was passed to the adapter, not a
        // copy.
        assertSame(anu, tapped.get(0));
    }

    private static MainActivity show(ActivityController<MainActivity> created) {
        // Runs the rest of the lifecycle after create, with no saved state. Idling then lets the
        // posted fragment transactions and layout passes finish before the views are read.
        created.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return created.get();
    }

    private static IntroPojo contestant(String name, String status) {
        // Every contestant gets number "1", an empty description and the app icon as its image.
        // Gson accepts the single-quoted JSON.
        return new Gson().fromJson("{'name':'" + name + "','status':'" + status + "','number':'1','desc':'',"
                + "'image':'android.resource://garmevia.com.bigbossMalayalamvote/mipmap/appicon'}", IntroPojo.class);
    }

    private static Fragment fragment(MainActivity activity, Class<? extends Fragment> screen) {
        // Returns the first attached fragment of the given class. If there is none, it fails with
        // an AssertionError that names the missing screen.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (screen.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " is not shown");
    }

    private static RecyclerView list(MainActivity activity, Class<? extends Fragment> screen) {
        // Both screens keep their list under the same id, card_recycler_view.
        return fragment(activity, screen).getView().findViewById(R.id.card_recycler_view);
    }

    /** A header as "# title", a card as "name description", plus " call" when its call icon shows. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A header row is a bare TextView, while a card row is a layout that contains the
            // name, description and call icon views.
            if (row instanceof TextView) {
                rows.add("# " + ((TextView) row).getText());
            } else {
                rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " "
                        + ((TextView) row.findViewById(R.id.tv_descriptiion)).getText()
                        + (row.findViewById(R.id.callicon).getVisibility() == View.VISIBLE ? " call" : ""));
            }
        }
        return rows;
    }
}
