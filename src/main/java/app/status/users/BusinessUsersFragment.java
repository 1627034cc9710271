/*
 * Fragment that shows business items in a vertical RecyclerView, with a card for the empty state.
 * onCreateView inflates the layout and stores the context and views in public fields that
 * BusinessLoadMoreListener reads. It starts with empty items and pagedItems lists, then hands the
 * fragment and a new single-thread executor to ListRefreshTask.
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

import app.adapters.BusinessChatAdapter;
import era.com.statusdownloader.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BusinessUsersFragment extends Fragment  {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public Context context;

    public RecyclerView recyclerView;
    public CardView emptyCard;

    public  BusinessChatAdapter adapter;

    /**
     * items holds every loaded row. pagedItems holds the part shown by the adapter, which
     * BusinessLoadMoreListener grows a page at a time.
     */
    public   List<BusinessItem> items;
    public   List<BusinessItem> pagedItems;

    public BusinessUsersFragment() {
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
        View view = inflater.inflate(R.layout.fragment_w_app_business_users, container, false);

        context = view.getContext();
        recyclerView = view.findViewById(R.id.recycler_view);

        emptyCard =view.findViewById(R.id.container_no_data);

        LinearLayoutManager layoutManager =   new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        (   recyclerView).setLayoutManager(layoutManager);


        // Fresh lists are made on every view creation, so a recreated view starts empty instead of
        // reusing earlier rows.
        items= new ArrayList<>();
        pagedItems= new ArrayList<>();
        items.clear();
        pagedItems.clear();
        items.clear();

        try {
            // The executor is passed into the task together with the fragment. Any exception while
            // creating or submitting is printed, and the view is still returned.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new ListRefreshTask(BusinessUsersFragment.this,executor));


        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

}
