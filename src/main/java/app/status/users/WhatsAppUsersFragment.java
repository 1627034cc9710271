/*
 * Fragment that lists WhatsApp items in a vertical RecyclerView and shows a no-data card when
 * there are none. onCreateView inflates the layout, saves the context and views in public fields
 * and resets items and pagedItems. It then runs WhatsAppLoadTask on a new single-thread executor,
 * and that task fills the lists, builds the adapter and shuts the executor down.
 */
package app.status.users;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WhatsAppChatAdapter;
import era.com.statusdownloader.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WhatsAppUsersFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public Context context;

    public RecyclerView recyclerView;
    public CardView emptyCard;

    /**
     * Assigned by WhatsAppLoadTask on the UI thread only when rows are found. It is null until
     * then.
     */
    public  WhatsAppChatAdapter adapter;

    /**
     * items is the full loaded list, which is also handed to WhatsAppLoadMoreListener. pagedItems
     * is the shown prefix that the adapter renders.
     */
    public   List<WhatsAppItem> items;
    public   List<WhatsAppItem> pagedItems;




    public WhatsAppUsersFragment() {
        // Required empty public constructor
    }

 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {


            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_whats_app_users, container, false);

        context = view.getContext();
        recyclerView = view.findViewById(R.id.recycler_view);

        emptyCard =view.findViewById(R.id.container_no_data);

        LinearLayoutManager layoutManager =   new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        (   recyclerView).setLayoutManager(layoutManager);


        items= new ArrayList<>();
        pagedItems= new ArrayList<>();
        items.clear();
        pagedItems.clear();
        items.clear();

        // The task receives its own executor so it can call shutdown when done. onCreateView
        // returns immediately while the query runs in the background.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new WhatsAppLoadTask(WhatsAppUsersFragment.this,executor));


        return view;
    }

}
