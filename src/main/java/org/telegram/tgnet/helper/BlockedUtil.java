/*
 * Decides whether the chat being opened is on a server-side filter list and, if so, shows a dialog
 * that cannot be cancelled and that closes the chat screen. startBlockProcess schedules
 * processFilterStatus, which first looks in two preference stores. On a miss it either asks the
 * server about that one channel or, if the bulk list has not yet been fetched in this process,
 * clears the primary store, downloads the whole list, caches each entry and calls
 * processFilterStatus again. Results live in "BlockedConfig", and positive results are also copied
 * into "BlockedConfig3", which the clear never touches. All requests share one static Volley queue
 * and are reposted a second after any failure, with no retry limit.
 */
package org.telegram.tgnet.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.helper.extra.MotherRequest;
import org.telegram.ui.ActionBar.BaseFragment;

public class BlockedUtil {
    /**
     * Kept as Object and cast to BaseFragment only when the dialog is built; null means no dialog
     * is ever shown.
     */
    private Object bFragment;
    /**
     * Static, so only the first instance builds it and every later instance reuses the same queue.
     */
    static RequestQueue queue;
    private SharedPreferences shPreferences;
    /**
     * Editor for the primary store; setFilterStatus commits through it synchronously.
     */
    private SharedPreferences.Editor editor;
    /**
     * Static and set true once a bulk list response has been handled. After that, cache misses go
     * to the per-channel query instead of clearing and downloading again. Nothing in this class
     * resets it.
     */
    static boolean doesGetFilterChannelsList;

    public BlockedUtil(Object bFragment) {
        this.bFragment = bFragment;
        shPreferences = ProxyService.getMyApplicationContext().getSharedPreferences("BlockedConfig", Context.MODE_PRIVATE);
        editor = shPreferences.edit();
        if (queue == null) {
            queue = Volley.newRequestQueue(ProxyService.getMyApplicationContext());
        }
    }

    /**
     * An id of 0 is treated as no channel and ignored; otherwise the id becomes the cache key,
     * e.g. 1234 gives "1234". A cached answer always wins over a request, and a false answer ends
     * the check silently.
     */
    final void processFilterStatus(int channelId) {
        String _channelId = channelId == 0 ? null : String.valueOf(channelId);
        if (_channelId == null) {
            return;
        }

        if (hasSaveFilterStatus(_channelId)) {
            if (getFilterStatus(_channelId)) {
                HandleChannelIsFilter();
            }
            return;
        }
        if (doesGetFilterChannelsList) {
            processFilterStatus2(_channelId);
            return;
        }
        //does not exist     -  get all filter channels list
        //first -- clear all save data
        shPreferences.edit().clear().commit();
        getFilterChannelsListIfNeeded(_channelId);
    }

    private void processFilterStatus2(String channelId) {
        if (channelId == null) {
            return;
        }

        // The cache is checked again because the bulk download may have just filled it for this
        // channel.
        if (hasSaveFilterStatus(channelId)) {
            if (getFilterStatus(channelId)) {
                HandleChannelIsFilter();
            }
            return;
        }
        // The placeholders are replaced with the client id and the channel id, e.g. client 7 and
        // channel 1234 give "v12/Health/cif?u=7&c=1234".
        String url = "v12/Health/cif?u=#1&c=#2";
        url = url.replace("#1", String.valueOf(ProxyService.getCurrentUserClientID()));
        url = url.replace("#2", channelId);

        final String _url = url;
        final String _channelId = channelId;
        Handler handler = new Handler();
        // A one-element array lets the runnable refer to itself, so the error paths can repost the
        // same request.
        final Runnable[] runnable = new Runnable[1];
        runnable[0] = new Runnable() {
            @Override
            public void run() {
                queue.add(new MotherRequest(Request.Method.GET, _url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String o) {
                        try {
                            JSONObject obj = new JSONObject(o);
                            if (obj.has("data")) {
                                JSONObject data = obj.getJSONObject("data");
                                // The answer is applied only when the echoed channelId matches the
                                // requested one. If it differs or the field is missing, nothing is
                                // cached and no retry is scheduled.
                                if (data.has("channelId")
                                        && _channelId.equalsIgnoreCase(String.valueOf(data.getInt("channelId")))) {
                                    if (data.has("isFilter")) {
                                        boolean bFilterStatus = data.getBoolean("isFilter");
                                        // Both true and false are cached, so the next check for
                                        // this channel is answered from the store without a
                                        // request.
                                        setFilterStatus(_channelId, bFilterStatus);
                                        if (bFilterStatus) {
                                            HandleChannelIsFilter();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A body that is not JSON, or a field of the wrong type, reposts the
                            // whole request after 1000 ms.
                            handler.postDelayed(runnable[0], 1000);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //retry a second later
                        handler.postDelayed(runnable[0], 1000);
                    }
                }, "set-1057"));
            }
        };
        // The first attempt runs 20 ms later on the looper of the calling thread. new Handler()
        // with no argument throws if that thread has no Looper.
        handler.postDelayed(runnable[0], 20);

    }

    /**
     * Keys are lowercased to match setFilterStatus. The result is true if either store holds true,
     * so a false in BlockedConfig does not hide a true in BlockedConfig3.
     */
    private boolean getFilterStatus(String channelId) {
        channelId = channelId.toLowerCase();
        if (shPreferences.getBoolean(channelId, false)) {
            return true;
        }
        //try second sharepref
        if (ProxyService.getMyApplicationContext().getSharedPreferences("BlockedConfig3", Context.MODE_PRIVATE).getBoolean(channelId, false)) {
            return true;
        }
        //not filtered
        return false;
    }

    /**
     * Any stored entry, true or false, in either store counts as already known.
     */
    private boolean hasSaveFilterStatus(String channelId) {
        channelId = channelId.toLowerCase();
        if (shPreferences.contains(channelId)) {
            return true;
        }
        //try second sharepref
        if (ProxyService.getMyApplicationContext().getSharedPreferences("BlockedConfig3", Context.MODE_PRIVATE).contains(channelId)) {
            return true;
        }
        //not exist
        return false;
    }

    /**
     * Only true values are copied to BlockedConfig3. A later false therefore leaves an earlier
     * true there, and getFilterStatus keeps returning true for that channel.
     */
    final void setFilterStatus(String channelId, boolean isFilter) {
        channelId = channelId.toLowerCase();
        editor.putBoolean(channelId, isFilter).commit();
        if (isFilter) {
            ProxyService.getMyApplicationContext().getSharedPreferences("BlockedConfig3", Context.MODE_PRIVATE).edit().putBoolean(channelId, isFilter).commit();
        }
    }

    private void getFilterChannelsListIfNeeded(String _channelId) {
        String vurl = "v3/config?appId=3&appVer=142&apiVer=12";
        Handler handler = new Handler();
        final Runnable[] runnable = new Runnable[1];
        runnable[0] = new Runnable() {
            @Override
            public void run() {
                queue.add(new MotherRequest(Request.Method.GET, vurl, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String o) {
                        try {
                            JSONObject obj = new JSONObject(o);
                            if (obj.has("data")) {
                                JSONObject data = obj.getJSONObject("data");
                                if (data.has("settings")) {
                                    JSONArray set_array = data.getJSONArray("settings");
                                    for (int i = 0; i < set_array.length(); i++) {
                                        JSONObject obj3 = set_array.getJSONObject(i);
                                        String key = obj3.getString("key");
                                        // Only the settings entry with this key is used. Its value
                                        // is a JSON array stored as a string, so it is parsed a
                                        // second time.
                                        if (key.equals("set-1046")) {
                                            JSONArray items_array = new JSONArray(obj3.getString("value"));
                                            for (int j = 0; j < items_array.length(); j++) {
                                                JSONObject item = items_array.getJSONObject(j);
                                                // List items that lack either field are skipped
                                                // rather than failing the whole download.
                                                if (item.has("channelId") && item.has("isFilter")) {
                                                    setFilterStatus(String.valueOf(item.getInt("channelId")), item.getBoolean("isFilter"));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The flag is set even when no matching settings entry was found, so
                            // the list is not fetched again in this process.
                            doesGetFilterChannelsList = true;
                            // _channelId cannot be null here, because processFilterStatus returns
                            // before calling this method. The re-entry now finds the cached answer
                            // or, on a miss, falls through to processFilterStatus2.
                            processFilterStatus(_channelId != null ? Integer.valueOf(_channelId) : 0);

                        } catch (Exception e) {
                            // This also catches exceptions from setFilterStatus or from the
                            // re-entry, and retries the whole download in that case too.
                            handler.postDelayed(runnable[0], 1000);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //retry a second later
                        handler.postDelayed(runnable[0], 1000);
                    }
                }, "set-1066") {
                    // auth failures while building the request fall back to no body / no params
                    @Override
                    public byte[] getBody() {
                        try {
                            return super.getBody();
                        } catch (AuthFailureError e) {
                            return null;
                        }
                    }

                    @Override
                    protected Map<String, String> getParams() {
                        try {
                            return super.getParams();
                        } catch (AuthFailureError e) {
                            return null;
                        }
                    }
                });
            }
        };
        handler.postDelayed(runnable[0], 20);
    }

    /**
     * Does nothing when there is no fragment or no attached activity. A failing cast or dialog
     * error is printed and swallowed.
     */
    final void HandleChannelIsFilter() {
        if (bFragment != null) {
            try {
                BaseFragment bf = ((BaseFragment) bFragment);
                if (bf.getParentActivity() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(bf.getParentActivity());
                    // The array holds the dialog so that listeners created before create() can
                    // dismiss it later.
                    AlertDialog[] showingDialog = new AlertDialog[1];
                    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Back dismisses the dialog and finishes the fragment. Every key event
                            // returns true, so all other keys are consumed and do nothing.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                showingDialog[0].dismiss();
                                bf.finishFragment();
                            }
                            return true;
                        }
                    });
                    builder.setTitle("");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showingDialog[0].dismiss();
                            bf.finishFragment();
                        }
                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    });
                    builder.setMessage("\u0628\u0647 \u0639\u0644\u062a \u0627\u0646\u062a\u0634\u0627\u0631 \u0645\u062d\u062a\u0648\u064a\u0627\u062a \u063a\u06cc\u0631 \u0642\u0627\u0646\u0648\u0646\u06cc \u06cc\u0627 \u063a\u064a\u0631 \u0627\u062e\u0644\u0627\u0642\u0649\u060c \u0627\u064a\u0646 \u0643\u0627\u0646\u0627\u0644 \u0645\u0633\u062f\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a. \n\n\n\n This channel is blocked because it was used to spread pornographic or illegal  content.\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n");
                    // Because the dialog cannot be cancelled, only OK or Back close it, and both
                    // also finish the fragment.
                    builder.setCancelable(false);
                    showingDialog[0] = builder.create();
                    showingDialog[0].show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static BlockedUtil getNewInstance(Object bFragment) {
        return new BlockedUtil(bFragment);
    }

    public static void startBlockProcess(Bundle args, Object bFragment, TLRPC.Chat currentChat) {
        // A missing or zero chat_id skips the check entirely. The check itself uses
        // currentChat.id, not this value, and runs 40 ms later on the caller's looper.
        final int chatId = args.getInt("chat_id", 0);
        if (chatId != 0) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // currentChat is fixed when this method is called, so without a chat there
                    // is nothing to check.
                    if (currentChat == null) {
                        return;
                    }
                    // Each check makes a new instance, with its own preference editor; all share
                    // one request queue.
                    BlockedUtil bu = BlockedUtil.getNewInstance(bFragment);
                    bu.processFilterStatus(currentChat.id);
                }
            }, 40);

        }
    }
}
