package app.status.users;

import android.database.Cursor;
import android.util.Log;

import app.models.LabelValuePair;
import era.com.statusdownloader.deletedMessage.NotificationService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/**
 * Adds a notification message to the stored business history for its keyword, inserting a row when
 * the keyword is new.
 */
public class BusinessKeywordUpdateTask implements Runnable {
    public final NotificationService service;
    public final String keyword;
    public final String message;
    public final ExecutorService executor;

    @Override
    public void run() {
        if(keyword!=null)
        {
            Log.d("TAG", "search_keyword!=null");
            // Matches the pattern of DateConverter.DATE_FORMAT.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date presentTime = new Date();
            String timeStamp = simpleDateFormat.format(presentTime);
            // look up the stored item for this keyword
            WhatsAppBusinessItemDao_Impl itemDao = (WhatsAppBusinessItemDao_Impl) AppDatabase.getInstance(service.context).database.getWhatsAppBusinessItemDao();
            b.u.i query = b.u.i.c("SELECT DISTINCT keyword, id, updatedOn,hashMap FROM WhatsAppBusinessItem WHERE keyword = ?",
                    1);
            // keyword was checked non-null above, so this always takes the else branch.
            if (keyword == null) {
                query.e(1);
            } else {
                query.f(1, keyword);
            }
            itemDao.database.b();
            BusinessItem item1 = null;
            Cursor cursor = b.u.m.b_2.c(itemDao.database, query, false, null);
            try {
                int keywordColumn = b.i.b.f_2.y(cursor, "keyword");
                int idColumn = b.i.b.f_2.y(cursor, "id");
                int updatedOnColumn = b.i.b.f_2.y(cursor, "updatedOn");
                int hashMapColumn = b.i.b.f_2.y(cursor, "hashMap");
                // Reads only the first matching row. MapConverter parses the hashMap column from
                // JSON.
                if (cursor.moveToFirst()) {
                    item1 = new BusinessItem();
                    item1.keyword = cursor.getString(keywordColumn);
                    item1.id = cursor.getInt(idColumn);
                    item1.updatedOn = DateConverter.parseDate(cursor.getString(updatedOnColumn));
                    item1.hashMap = MapConverter.parseMessageMap(cursor.getString(hashMapColumn));
                }
            } finally {
                cursor.close();
                query.g();
            }
            // New keyword: insert a row with id 0 whose history holds only this message.
            if (item1 == null) {
                BusinessItem whatsAppItem = new BusinessItem();
                whatsAppItem.id = 0;
                whatsAppItem.keyword = keyword;
                whatsAppItem.updatedOn = presentTime;
                HashMap<String, List<LabelValuePair>> hashMap = new HashMap<>();
                List<LabelValuePair> longList = new ArrayList<>();
                longList.clear();
                hashMap.clear();
                longList.add(new LabelValuePair(message, timeStamp));
                hashMap.put(keyword, longList);
                whatsAppItem.hashMap = hashMap;
                WhatsAppBusinessItemDao_Impl insertDao = (WhatsAppBusinessItemDao_Impl) AppDatabase.getInstance(service.context).database.getWhatsAppBusinessItemDao();
                insertDao.database.b();
                insertDao.database.c();
                try {
                    insertDao.insertionAdapter.e(whatsAppItem);
                    insertDao.database.l();
                } finally {
                    // Runs whether or not the insert throws.
                    insertDao.database.g();
                }
            } else {
                // The updates below swap id 0 for the stored id, so the existing row is the one
                // updated.
                BusinessItem whatsAppItem = new BusinessItem();
                whatsAppItem.id = 0;
                whatsAppItem.keyword = keyword;
                whatsAppItem.updatedOn = presentTime;
                HashMap<String, List<LabelValuePair>> hashMap = new HashMap<>();
                List<LabelValuePair> longList = new ArrayList<>();
                longList.clear();
                if (item1.hashMap != null) {
                    // The keyword's list must exist and be non-empty. Null fails in addAll; empty
                    // fails at get(-1).
                    List<LabelValuePair> labelValuePairs1 = item1.hashMap.get(keyword);
                    longList.addAll(labelValuePairs1);
                    // Messages containing "new messages" are never stored, and neither is one
                    // equal to the last stored label. After "ok", another "ok" is dropped and
                    // "fine" is kept.
                    if(!message.contains("new messages")&&!message.equals(labelValuePairs1.get(labelValuePairs1.size() -1).label)){
                        longList.add(new LabelValuePair(message, timeStamp));
                        hashMap.clear();
                        hashMap.put(keyword, longList);
                        whatsAppItem.hashMap = hashMap;
                        whatsAppItem.id = item1.id;
                        whatsAppItem.keyword = keyword;
                        whatsAppItem.updatedOn = presentTime;
                        Log.d("TAG", "in_update=" + timeStamp);
                        // The full list, including the new message, replaces the stored map.
                        AppDatabase.getInstance(service.context).database.getWhatsAppBusinessItemDao().updateItem(whatsAppItem);
                    }
                } else {
                    if(!message.contains("new messages")){
                        longList.add(new LabelValuePair(message, timeStamp));
                        hashMap.clear();
                        hashMap.put(keyword, longList);
                        whatsAppItem.hashMap = hashMap;
                        whatsAppItem.id = item1.id;
                        whatsAppItem.keyword = keyword;
                        whatsAppItem.updatedOn = presentTime;
                        Log.d("TAG", "in_update=" + timeStamp);
                        AppDatabase.getInstance(service.context).database.getWhatsAppBusinessItemDao().updateItem(whatsAppItem);
                    }
                    Log.d("null", "nullArray");
                }
            }
            // Reached only when keyword is non-null. Otherwise the executor is not shut down here.
            if (!executor.isShutdown()) {
                executor.shutdown();
            }
        }
    }

    public BusinessKeywordUpdateTask(NotificationService service, String keyword, String message, ExecutorService executor) {
        this.service = service;
        this.keyword = keyword;
        this.message = message;
        this.executor = executor;
    }
}
