/*
 * Records an incoming message in the history kept for a keyword in the WhatsAppItem table. run()
 * looks up the row by keyword with a raw Room query on the DAO's database. When no row exists it
 * inserts one holding just this message; when one exists it writes the row back with the message
 * appended and the current time. Messages containing "new messages" are never stored, and a
 * message equal to the last stored label is skipped. A null keyword does nothing; otherwise the
 * executor is shut down at the end.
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

public class KeywordUpdateTask implements Runnable {
    public final NotificationService service;
    public final String keyword;
    public final String message;
    public final ExecutorService executor;

    @Override
    public void run() {
        if(keyword!=null)
        {
            Log.d("TAG", "search_keyword!=null");
            // Same pattern as DateConverter uses, so the timestamps in the history and updatedOn
            // share one text form.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date presentTime = new Date();
            String timeStamp = simpleDateFormat.format(presentTime);
            // look up the stored item for this keyword
            WhatsAppItemDaoImpl itemDao = (WhatsAppItemDaoImpl) AppDatabase.getInstance(service.context).database.getWhatsAppItemDao();
            // A single bind slot for the keyword; the pooled query is released in the finally
            // block.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT keyword, id, updatedOn,hashMap FROM WhatsAppItem WHERE keyword = ?", 1);
            if (keyword == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, keyword);
            }
            // Room's guard against running this blocking query inside a suspending transaction.
            itemDao.database.assertNotSuspendingTransaction();
            WhatsAppItem item1 = null;
            Cursor cursor = DBUtil.query(itemDao.database, query, false, null);
            try {
                // Each lookup throws IllegalArgumentException when the result lacks that column.
                int keywordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int updatedOnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedOn");
                int hashMapColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hashMap");
                // Only the first matching row is used, even if several share the keyword.
                if (cursor.moveToFirst()) {
                    item1 = new WhatsAppItem();
                    item1.keyword = cursor.getString(keywordColumn);
                    item1.id = cursor.getInt(idColumn);
                    // A stored date that fails to parse becomes null here.
                    item1.updatedOn = DateConverter.toDate(cursor.getString(updatedOnColumn));
                    item1.hashMap = MapConverter.toMap(cursor.getString(hashMapColumn));
                }
            } finally {
                cursor.close();
                query.release();
            }
            // No stored row yet: insert one with id 0 and a history of just this message, unless it
            // is a "new messages" summary, which is never stored.
            if (item1 == null && !message.contains("new messages")) {
                WhatsAppItem whatsAppItem = new WhatsAppItem();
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
                WhatsAppItemDaoImpl insertDao = (WhatsAppItemDaoImpl) AppDatabase.getInstance(service.context).database.getWhatsAppItemDao();
                insertDao.database.assertNotSuspendingTransaction();
                // The insert commits only when setTransactionSuccessful runs before
                // endTransaction; if insert throws, the transaction ends without it and is rolled
                // back.
                insertDao.database.beginTransaction();
                try {
                    insertDao.insertAdapter.insert(whatsAppItem);
                    insertDao.database.setTransactionSuccessful();
                } finally {
                    insertDao.database.endTransaction();
                }
            } else if (item1 != null) {
                WhatsAppItem whatsAppItem = new WhatsAppItem();
                // Placeholder values, replaced inside the branches below before updateItem is
                // called.
                whatsAppItem.id = 0;
                whatsAppItem.keyword = keyword;
                whatsAppItem.updatedOn = presentTime;
                HashMap<String, List<LabelValuePair>> hashMap = new HashMap<>();
                List<LabelValuePair> longList = new ArrayList<>();
                longList.clear();
                if (item1.hashMap != null) {
                    List<LabelValuePair> labelValuePairs1 = item1.hashMap.get(keyword);
                    longList.addAll(labelValuePairs1);
                    // Ignores a repeat of the latest entry. If the history ends with "ok", the
                    // message "ok" leaves the row as it is, while "later" is appended and the row
                    // is updated.
                    if(!message.contains("new messages")&&!message.equals(labelValuePairs1.get(labelValuePairs1.size() -1).label)){
                        longList.add(new LabelValuePair(message, timeStamp));
                        hashMap.clear();
                        hashMap.put(keyword, longList);
                        whatsAppItem.hashMap = hashMap;
                        // The row's stored id is carried over to the updated item.
                        whatsAppItem.id = item1.id;
                        whatsAppItem.keyword = keyword;
                        whatsAppItem.updatedOn = presentTime;
                        Log.d("TAG", "in_update=" + timeStamp);
                        AppDatabase.getInstance(service.context).database.getWhatsAppItemDao().updateItem(whatsAppItem);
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
                        AppDatabase.getInstance(service.context).database.getWhatsAppItemDao().updateItem(whatsAppItem);
                    }
                    Log.d("null", "nullArray");
                }
            }
            // Already running work still finishes; the executor accepts no further tasks.
            if (!executor.isShutdown()) {
                executor.shutdown();
            }
        }
    }

    public KeywordUpdateTask(NotificationService service, String keyword, String message, ExecutorService executor) {
        this.service = service;
        this.keyword = keyword;
        this.message = message;
        this.executor = executor;
    }
}
