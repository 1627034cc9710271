/*
 * Builds the home menu of tools, each row an icon, a title and a background, and turns a tap into
 * an action chosen by the row's exact title. The status and cleaner entries first check that the
 * matching messenger package is installed, then ask for storage permissions through Dexter;
 * PermissionsListener opens the screen once the report comes back. The simple tool entries start
 * their activity directly. The deleted-message entry needs notification-listener access. With that
 * access it makes sure NotificationService is running and opens the message list; without it, it
 * shows a dialog whose buttons are handled by NotificationSettingsListener and
 * DismissDialogListener.
 */
package app.adapters;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import era.com.statusdownloader.home.HomeFragment;
import app.models.DrawableItem;

import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;

import era.com.statusdownloader.R;
import era.com.statusdownloader.deletedMessage.DeletedMessagesActivity;
import era.com.statusdownloader.deletedMessage.NotificationService;
import era.com.statusdownloader.directMessage.DirectMessageActivity;
import era.com.statusdownloader.status.SavedStatusActivity;
import era.com.statusdownloader.textRepeater.TextRepeaterActivity;
import era.com.statusdownloader.textToEmoji.TextToEmojiActivity;
import era.com.statusdownloader.whatsAppWeb.WhatsAppWebActivity;

import java.util.Iterator;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;


    public List<DrawableItem> homeItems;
    /**
     * The fragment whose permissionRequested flag NotificationSettingsListener sets after opening
     * the system settings screen.
     */
    public HomeFragment prefs;

    /**
     * Static, and given the adapter only for its context. getPackageInfo throws
     * NameNotFoundException when the package is absent, and that is the only case reported as
     * false; the returned package info itself is not used.
     */
    public static boolean isAppInstalled(HomeAdapter adapter, String packagename) {
        PackageManager pm = adapter.context.getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Requests both external-storage permissions in one check and hands the report to a
     * PermissionsListener. The listener takes openCleaner before isWhatsApp, the reverse of this
     * method's order, so the flags are passed in the listener's order. check() starts the request
     * and the result arrives later in the listener, so this method returns before any screen
     * opens.
     */
    public static void requestPermissions(HomeAdapter adapter, boolean isWhatsApp, boolean openCleaner) {
        // check external storage permission
        Dexter.withContext(adapter.context)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionsListener(adapter, openCleaner, isWhatsApp)).check();

    }

    /**
     * recyclerView must already have a LinearLayoutManager set for the cast below.
     */
    public HomeAdapter(Context context, List<DrawableItem> mHomeItems, RecyclerView recyclerView,HomeFragment prefs) {
        this.homeItems = mHomeItems;
        this.context = context;

        this.prefs = prefs;
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();
        recyclerView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }
                });
    }

    @Override
    public int getItemCount() {
        return homeItems == null ? 0 : homeItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return homeItems.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                             int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.home_item, parent, false);
            vh = new HomeItemHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HomeItemHolder) {

            final HomeItemHolder  cust = (HomeItemHolder ) holder;
            DrawableItem p= homeItems.get(position);


            // Glide loads the icon into the ImageView asynchronously and is skipped for a null
            // icon. The background drawable is set from activeIcon in every case.
            if (p.icon != null) {
                Glide.with(context).load(p.icon).into(cust.icon);
            }
            cust.background.setBackground(p.activeIcon);


            String nm=p.title;
            if (nm != null) {
                cust.name.setText(nm);
            }

        }
    }


    /**
     * Inner, so its click handler can reach homeItems, context and the static helpers through
     * HomeAdapter.this. The row is looked up by getAdapterPosition at click time.
     */
    public class HomeItemHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;
        public RelativeLayout background;
        public HomeItemHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DrawableItem drawableItem=homeItems.get(getAdapterPosition());

                    Intent intent = null;
                    // Titles are compared exactly, so they must match the titles the item list was
                    // built with; a title that matches no branch does nothing. Of the four status
                    // and cleaner entries, the two plain ones check the plain package and pass
                    // isWhatsApp true, and the two Business ones check the .w4b package and pass
                    // false. openCleaner is true only for the two Cleaner entries.
                    if (drawableItem.title.equals("Download WhatsApp Status")) {
                        boolean isApplicationInstalled = isAppInstalled(HomeAdapter.this, "com.whatsapp");
                        if (isApplicationInstalled) {
                            requestPermissions(HomeAdapter.this, true, false);
                            Log.d("ISInstalled", "Application is already installed.");
                        } else {
                            Toast.makeText(context, "Application is not currently installed.", Toast.LENGTH_SHORT).show();
                            Log.i("ISInstalled", "Application is not currently installed.");
                        }
                    } else
                    if (drawableItem.title.equals("Download WhatsApp Business Status")) {
                        boolean isApplicationInstalled = isAppInstalled(HomeAdapter.this, "com.whatsapp.w4b");
                        if (isApplicationInstalled) {
                            requestPermissions(HomeAdapter.this, false, false);
                            Log.d("ISInstalled", "Application is already installed.");
                        } else {
                            Toast.makeText(context, "Application is not currently installed.", Toast.LENGTH_SHORT).show();
                            Log.i("ISInstalled", "Application is not currently installed.");
                        }
                    } else
                    if (drawableItem.title.equals("WhatsApp Cleaner")) {
                        boolean isApplicationInstalled = isAppInstalled(HomeAdapter.this, "com.whatsapp");
                        if (isApplicationInstalled) {
                            requestPermissions(HomeAdapter.this, true, true);
                            Log.d("ISInstalled", "Application is already installed.");
                        } else {
                            Toast.makeText(context, "Application is not currently installed.", Toast.LENGTH_SHORT).show();
                            Log.i("ISInstalled", "Application is not currently installed.");
                        }
                    } else
                    if (drawableItem.title.equals("WhatsApp Business Cleaner")) {
                        boolean isApplicationInstalled = isAppInstalled(HomeAdapter.this, "com.whatsapp.w4b");
                        if (isApplicationInstalled) {
                            requestPermissions(HomeAdapter.this, false, true);
                            Log.d("ISInstalled", "Application is already installed.");
                        } else {
                            Toast.makeText(context, "Application is not currently installed.", Toast.LENGTH_SHORT).show();
                            Log.i("ISInstalled", "Application is not currently installed.");
                        }
                    } else
                    if (drawableItem.title.equals("Saved History")) {
                        // Simple tool entries start their screen with no extras and no permission
                        // check.
                        intent = new Intent(context, SavedStatusActivity.class);
                        context.startActivity(intent);
                    } else
                    if (drawableItem.title.equals("Direct Message")) {
                        intent = new Intent(context, DirectMessageActivity.class);
                        context.startActivity(intent);
                    } else if (drawableItem.title.equals("WhatsApp Web")) {
                        intent = new Intent(context, WhatsAppWebActivity.class);
                        context.startActivity(intent);
                    } else if (drawableItem.title.equals("Text Repeater")) {
                        intent = new Intent(context, TextRepeaterActivity.class);
                        context.startActivity(intent);
                    } else if (drawableItem.title.equals("Text To Emoji")) {
                        intent = new Intent(context, TextToEmojiActivity.class);
                        context.startActivity(intent);
                    } else if (drawableItem.title.equals("Deleted Message")) {
                        // Set when NotificationService is found among the running services, so
                        // that startService is skipped when the service is already running.
                        boolean serviceRunning = false;
                        // the notification listener access must be granted before reading messages
                        if (NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName())) {
                            // Integer.MAX_VALUE puts no cap on how many running services are
                            // returned.
                            Iterator<ActivityManager.RunningServiceInfo> it = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE).iterator();

                            // Walks the running services until one has NotificationService's class
                            // name or the list runs out; it works like a for-each loop with an
                            // early break. On newer Android versions this list holds only the
                            // caller's own services, which is enough to find this app's service.
                            while (true) {
                                if (it.hasNext()) {
                                    if (NotificationService.class.getName().equals(it.next().service.getClassName())) {
                                        serviceRunning = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (!serviceRunning) {
                                Intent serviceIntent = new Intent(context.getApplicationContext(), NotificationService.class);
                                serviceIntent.putExtra("id", 101);
                                serviceIntent.putExtra("msg", "hi");
                                context.startService(serviceIntent);
                            }
                            // The message list opens whether the service was already running or
                            // was just started; startService returns before the service is up.
                            intent = new Intent(context, DeletedMessagesActivity.class);
                            context.startActivity(intent);
                        } else {
                            // Not cancelable, so the user must pick one of the two buttons. A
                            // transparent window sits behind the layout, and the dialog spans the
                            // full width.
                            Dialog dialog = new Dialog(context);

                            dialog.setContentView(R.layout.alert_info_dialog);
                            dialog.setCancelable(false);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.show();
                            // Both handlers dismiss the dialog: OK does so after trying to open
                            // the notification-listener settings, and Cancel does so before
                            // reporting the decline.
                            TextView btnOk = dialog.findViewById(R.id.button_ok);
                            TextView btnCancel = dialog.findViewById(R.id.button_cancel);
                            btnOk.setOnClickListener(new NotificationSettingsListener(HomeAdapter.this,dialog));

                            btnCancel.setOnClickListener(new DismissDialogListener(HomeAdapter.this,dialog));
                        }
                    }
                }
            });

            name=itemView.findViewById(R.id.text_name);
            icon=itemView.findViewById(R.id.image);
            background=itemView.findViewById(R.id.back_ground);
        }

    }
}
