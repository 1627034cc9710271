/*
 * Builds the home screen: a two-column grid of eight feature tiles backed by HomeAdapter, a radio
 * group that switches the first two tiles between the regular and Business variants of the
 * messaging app, and a banner ad. onCreateView fills items in a fixed order, and the radio
 * listener relies on that order: it replaces positions 0 and 1 in place and notifies only those
 * two. The fragment hands itself to HomeAdapter and exposes a public permissionRequested flag.
 * onResume acts on that flag once, then clears it: it starts NotificationService and opens
 * DeletedMessagesActivity when this app is an enabled notification listener, or shows a toast
 * otherwise.
 */
package era.com.statusdownloader.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import era.com.statusdownloader.R;
import app.adapters.HomeAdapter;
import app.models.DrawableItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import era.com.statusdownloader.deletedMessage.DeletedMessagesActivity;
import era.com.statusdownloader.deletedMessage.NotificationService;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class HomeFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Tile models in display order. Positions 0 and 1 are the ones the radio listener overwrites,
     * so reordering the adds in onCreateView changes which tiles it rewrites.
     */
    public List<DrawableItem> items;
    public RecyclerView recyclerView;
    public Context context;
    public AdView adView;
    /**
     * Checked and cleared only in onResume, and nothing in this file sets it to true, so onResume
     * does nothing here until other code raises it before the fragment resumes.
     */
    public boolean permissionRequested = false;
    public HomeFragment homeFragment = this;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates the layout, builds the tiles, and wires the grid, the radio switch and the banner
     * ad. context is taken from the inflated view and later used by onResume, so the permission
     * branch there depends on this method having run first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        context = view.getContext();
        items = new ArrayList<>();
        items.clear();
        recyclerView = view.findViewById(R.id.recycler_view);

        // Each tile bundles a label, an icon, an accent color and a gradient background. The last
        // five tiles share the light_blue accent and differ only in icon and gradient.
        items.add(new DrawableItem("Download WhatsApp Status",
                view.getContext().getDrawable(R.drawable.download_icon),
                ContextCompat.getColor(view.getContext(), R.color.light_orange),
                view.getContext().getDrawable(R.drawable.light_orange_gradient)));
        items.add(new DrawableItem("WhatsApp Cleaner",
                view.getContext().getDrawable(R.drawable.cleaner_icon),
                ContextCompat.getColor(view.getContext(), R.color.light_purple),
                view.getContext().getDrawable(R.drawable.light_purple_gradient)));
        items.add(new DrawableItem("Saved History",
                view.getContext().getDrawable(R.drawable.ic_baseline_history_24),
                ContextCompat.getColor(view.getContext(), R.color.light_yellow),
                view.getContext().getDrawable(R.drawable.light_yellow_gradient)));
        items.add(new DrawableItem("Deleted Message",
                view.getContext().getDrawable(R.drawable.ic_baseline_delete_24),
                ContextCompat.getColor(view.getContext(), R.color.light_blue),
                view.getContext().getDrawable(R.drawable.light_blue_gradient)));
        items.add(new DrawableItem("Direct Message",
                view.getContext().getDrawable(R.drawable.ic_baseline_chat_24),
                ContextCompat.getColor(view.getContext(), R.color.light_blue),
                view.getContext().getDrawable(R.drawable.light_sky_gradient)));
        items.add(new DrawableItem("WhatsApp Web",
                view.getContext().getDrawable(R.drawable.ic_baseline_language_24),
                ContextCompat.getColor(view.getContext(), R.color.light_blue),
                view.getContext().getDrawable(R.drawable.light_redish_gradient)));
        items.add(new DrawableItem("Text Repeater",
                view.getContext().getDrawable(R.drawable.ic_baseline_text_snippet_24),
                ContextCompat.getColor(view.getContext(), R.color.light_blue),
                view.getContext().getDrawable(R.drawable.light_grey_gradient)));
        items.add(new DrawableItem("Text To Emoji",
                view.getContext().getDrawable(R.drawable.ic_baseline_emoji_emotions_24),
                ContextCompat.getColor(view.getContext(), R.color.light_blue),
                view.getContext().getDrawable(R.drawable.light_new_gradient)));
        // Two columns, vertical, not reversed, so the eight tiles fill four rows.
        RecyclerView.LayoutManager mGridLayoutManager = new GridLayoutManager(view.getContext(), 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mGridLayoutManager);
        // The adapter receives this same list instance, so the in-place set calls in the radio
        // listener reach it once their positions are notified.
        final HomeAdapter adapter = new HomeAdapter(view.getContext(), items, recyclerView,homeFragment);
        recyclerView.setAdapter(adapter);
        RadioGroup radioGroup = view.findViewById(R.id.buttons_container);
        // The callback's id argument is ignored and the checked id is read back from the group
        // instead. An id that matches neither button leaves the tiles unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switches the first two items between WhatsApp and WhatsApp Business
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.button_whatsApp:
                        items.set(0,new DrawableItem("Download WhatsApp Status",
                                view.getContext().getDrawable(R.drawable.download_icon),
                                ContextCompat.getColor(view.getContext(), R.color.light_orange),
                                view.getContext().getDrawable(R.drawable.light_orange_gradient)));
                        items.set(1,new DrawableItem("WhatsApp Cleaner",
                                view.getContext().getDrawable(R.drawable.cleaner_icon),
                                ContextCompat.getColor(view.getContext(), R.color.light_purple),
                                view.getContext().getDrawable(R.drawable.light_purple_gradient)));
                        // Only the two replaced positions are rebound; the other six tiles keep
                        // their bound views.
                        adapter.notifyItemChanged(0);
                        adapter.notifyItemChanged(1);

                        break;
                    case R.id.button_whatsApp_b:
                        items.set(0,new DrawableItem("Download WhatsApp Business Status",
                                view.getContext().getDrawable(R.drawable.download_icon),
                                ContextCompat.getColor(view.getContext(), R.color.light_green),
                                view.getContext().getDrawable(R.drawable.light_green_gradient)));
                        items.set(1,new DrawableItem("WhatsApp Business Cleaner",
                                view.getContext().getDrawable(R.drawable.cleaner_icon),
                                ContextCompat.getColor(view.getContext(), R.color.light_pink),
                                view.getContext().getDrawable(R.drawable.light_brown_gradient)));
                        adapter.notifyItemChanged(0);
                        adapter.notifyItemChanged(1);
                        break;
                }
            }
        });

        // Initialization runs asynchronously with an empty callback, and the ad request below is
        // sent right away without waiting for it to finish.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = view.findViewById(R.id.adView);
        AdRequest cadRequest = new AdRequest.Builder().build();

        adView.loadAd(cadRequest);

        return view;
    }

    @Override
    public void onResume() {
        // Runs only after the flag was raised. Access counts as granted when this app's package
        // appears among the enabled notification listener packages. In that case the listener
        // service is started with the id and msg extras before the deleted-messages screen opens;
        // otherwise a short toast asks for the permission.
        if (permissionRequested) {
            if (NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName())) {
                Intent service = new Intent(context.getApplicationContext(), NotificationService.class);
                service.putExtra("id", 101);
                service.putExtra("msg", "hi");
                context.startService(service);
                Intent deletedMessagesIntent = new Intent(context, DeletedMessagesActivity.class);
                context.startActivity(deletedMessagesIntent);
            } else {
                Toast.makeText(context, "Permissions Required!", Toast.LENGTH_SHORT).show();
            }
            // Reset in both outcomes so a later pass through onResume neither repeats the toast nor
            // reopens the activity.
            permissionRequested = false;
        }
        // The base class resumes only after the flag handling, so the service start and activity
        // launch are already issued by then.
        super.onResume();
    }

}
