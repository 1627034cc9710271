/*
 * Records an incoming message in the history kept for a keyword in the WhatsAppBusinessItem table.
 * run() looks up the row by keyword with a raw Room query on the DAO's database. It then inserts a
 * new row holding just this message, or rewrites the found row with the message appended, stamped
 * with the current time. Messages containing "new messages" are never stored, and a message equal
 * to the last stored label is not added again. Nothing happens when keyword is null; otherwise the
 * task shuts down its executor when it ends.
 */
package app.status.users;

import android.database.Cursor;
import android.util.Log;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.models.LabelValuePair;
import era.com.statusdownloader.deletedMessage.NotificationService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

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
            // Same pattern as DateConverter, so message timestamps and updatedOn text share one
            // form.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date presentTime = new Date();
            String timeStamp = simpleDateFormat.format(presentTime);
            // look up the stored item for this keyword
            BusinessItemDaoImpl itemDao = (BusinessItemDaoImpl) AppDatabase.getInstance(service.context).database.getWhatsAppBusinessItemDao();
            // One bind slot for the keyword; the query object is released back in the finally
            // block below.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT keyword, id, updatedOn,hashMap FROM WhatsAppBusinessItem WHERE keyword = ?",
                    1);
            if (keyword == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, keyword);
            }
            // Room's check that this blocking query is not run inside a suspending transaction.
            itemDao.database.assertNotSuspendingTransaction();
            BusinessItem item1 = null;
            Cursor cursor = DBUtil.query(itemDao.database, query, false, null);
            try {
                // Each lookup throws IllegalArgumentException if the result lacks that column.
                int keywordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int updatedOnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedOn");
                int hashMapColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hashMap");
                // Only the first matching row is read; later rows with the same keyword are
                // ignored.
                if (cursor.moveToFirst()) {
                    item1 = new BusinessItem();
                    item1.keyword = cursor.getString(keywordColumn);
                    item1.id = cursor.getInt(idColumn);
                    // toDate yields null for text it cannot parse.
                    item1.updatedOn = DateConverter.toDate(cursor.getString(updatedOnColumn));
                    item1.hashMap = MapConverter.toMap(cursor.getString(hashMapColumn));
                }
            } finally {
                cursor.close();
                query.release();
            }
            // New keyword: insert a row with id 0 whose history holds only this message, unless it
            // is a "new messages" summary, which is never stored.
            if (item1 == null && !message.contains("new messages")) {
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
                BusinessItemDaoImpl insertDao = (BusinessItemDaoImpl) AppDatabase.getInstance(service.context).database.getWhatsAppBusinessItemDao();
                insertDao.database.assertNotSuspendingTransaction();
                // setTransactionSuccessful before endTransaction commits the insert; if insert
                // throws, endTransaction runs without it and the transaction is rolled back.
                insertDao.database.beginTransaction();
                try {
                    insertDao.insertAdapter.insert(whatsAppItem);
                    insertDao.database.setTransactionSuccessful();
                } finally {
                    insertDao.database.endTransaction();
                }
            } else if (item1 != null) {
                BusinessItem whatsAppItem = new BusinessItem();
                // These starting values are overwritten in the branches below before any update is
                // made.
                whatsAppItem.id = 0;
                whatsAppItem.keyword = keyword;
                whatsAppItem.updatedOn = presentTime;
                HashMap<String, List<LabelValuePair>> hashMap = new HashMap<>();
                List<LabelValuePair> longList = new ArrayList<>();
                longList.clear();
                if (item1.hashMap != null) {
                    List<LabelValuePair> labelValuePairs1 = item1.hashMap.get(keyword);
                    longList.addAll(labelValuePairs1);
                    // Skips repeats of the latest entry. With stored labels "hi", "ok", the
                    // message "ok" changes nothing, while "bye" makes the history "hi", "ok",
                    // "bye" and updates the row.
                    if(!message.contains("new messages")&&!message.equals(labelValuePairs1.get(labelValuePairs1.size() -1).label)){
                        longList.add(new LabelValuePair(message, timeStamp));
                        hashMap.clear();
                        hashMap.put(keyword, longList);
                        whatsAppItem.hashMap = hashMap;
                        // The updated item keeps the stored row's id.
                        whatsAppItem.id = item1.id;
                        whatsAppItem.keyword = keyword;
                        whatsAppItem.updatedOn = presentTime;
                        Log.d("TAG", "in_update=" + timeStamp);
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
            // shutdown lets work already running finish and rejects any further submissions.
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
