/*
 * Background job that reads all WhatsAppItem rows on the executor thread, then switches to the UI
 * thread to fill the fragment's lists. There it takes a first page of at most 20 rows and installs
 * a WhatsAppChatAdapter with a WhatsAppLoadMoreListener, or shows the empty card when no rows
 * exist. It shuts down the executor it was given once run finishes.
 */
package app.status.users;

import android.util.Log;
import android.view.View;

import app.adapters.WhatsAppChatAdapter;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class WhatsAppLoadTask implements Runnable {

    public final  ExecutorService service;
    public final WhatsAppUsersFragment fragment;

    public WhatsAppLoadTask(WhatsAppUsersFragment fragment, ExecutorService service) {
        this.fragment=fragment;
        this.service=service;
    }

    @Override
    public void run() {

        // When fragment.getActivity() is null, nothing runs.
        if(fragment.getActivity()!=null){
            try {

                // The database query runs here, on the executor; the rest runs inside this
                // runOnUiThread runnable.
                final List<WhatsAppItem>   itemList1 = ((WhatsAppItemDaoImpl) AppDatabase.getInstance(fragment.context).database.getWhatsAppItemDao()).getAll();
                // Exceptions thrown inside this runnable happen later on the UI thread and are not
                // caught by the surrounding try.
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {



                        if( itemList1.size()>0 ){
                            fragment.emptyCard.setVisibility(View.GONE);

                            // Rows are appended to fragment.items, and itemList below is that same
                            // list, so the load-more listener pages through it.
                            fragment.items.addAll(itemList1);

                            List<WhatsAppItem>  itemList = fragment.items;

                            fragment.pagedItems.clear();
                            int start=0;
                            // First page: with 33 rows, the loop copies indexes 0 to 19. With 12
                            // rows, the second branch copies all 12.
                            if(  itemList.size() > 20){
                                int end = 20;
                                for(int i=start; i<end ; i++){
                                    fragment.pagedItems.add( itemList.get(i));
                                }


                            }else if(  itemList.size() >0 &&  itemList.size()<=20) {
                                int end =  itemList.size();
                                for(int i=start; i<end ; i++){
                                    fragment.pagedItems.add( itemList.get(i));
                                }
                            }


                            Log.d("listSize", "" + itemList.size());
                            fragment.adapter = new WhatsAppChatAdapter(fragment.context, fragment.pagedItems, fragment.recyclerView);

                            fragment.recyclerView.setAdapter(fragment.adapter);

                            // The listener gets the full list, so each later page continues from
                            // the index where pagedItems ends.
                            fragment.adapter.loadMoreListener=  new  WhatsAppLoadMoreListener( fragment,  itemList);


                        }  else{


                            fragment.emptyCard.setVisibility(View.VISIBLE);
                            Log.d("itemSize", "nullorzero");
                        }

                    }
                });


            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Its one task is done: the executor's thread ends either way.
        service.shutdown();

    }
}
