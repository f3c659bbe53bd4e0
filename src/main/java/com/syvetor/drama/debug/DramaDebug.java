package com.syvetor.drama.debug;

import com.android.volley.Response;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppActionHelper;
import unnamed.DramaInfo;
import unnamed.MediaPropertyStore;
import unnamed.StringDecoder;
import unnamed.ToastUtils3;
import kotlin.Unit;

/**
 * Debug panel entries for the drama module, backed by persisted debug properties.
 */
public class DramaDebug {

    private static final String switchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String floatWindowUrlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ecpmKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String debugUrlKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static LoadingV2Dialog loadingDialog;

    private static void storeDebugSwitch(String booleanStr) {
        MediaPropertyStore.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanStr);
    }

    private static void storeFloatWindowUrl(String floatWindowUrl) {
        MediaPropertyStore.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatWindowUrl);
    }

    private static void storeEcpm(String ecpm) {
        MediaPropertyStore.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
    }

    public static boolean isDebugSwitchOn() {
        return Boolean.parseBoolean(MediaPropertyStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static void setDebugSwitch(String debugSwitch) {
        storeDebugSwitch(debugSwitch);
    }

    public static String getFloatWindowUrl() {
        return MediaPropertyStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static String getEcpm() {
        return MediaPropertyStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static void setFloatWindowUrl(String floatWindowUrl) {
        storeFloatWindowUrl(floatWindowUrl);
    }

    public static void setEcpm(String ecpm) {
        storeEcpm(ecpm);
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingDialog1) {
        return loadingDialog = loadingDialog1;
    }

    public static DebugModel createDebugModel() {
        DebugModelItemSwitchFac switchFac = new DebugModelItemSwitchFac();
        DebugModelItem itemSwitch = switchFac.createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean defaultValue() {
                return DramaDebug.isDebugSwitchOn();
            }

            @Override
            public boolean canClick() {
                return true;
            }

            @Override
            public void onChangeValue(Context context, boolean value) {
                DramaDebug.setDebugSwitch(Boolean.toString(value));
                ToastUtils3.showTextAsync(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        DebugModelItemEditFac editFac = new DebugModelItemEditFac();
        DebugModelItem edit = editFac.createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                String url = DramaDebug.getFloatWindowUrl();
                if (TextUtils.isEmpty(url)) {
                    url = DramaRouterPath.INSTANCE.getTaskPath();
                }

                return url;
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                DramaDebug.setFloatWindowUrl(value);
                ToastUtils3.showTextAsync(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        DebugModelItemButtonFac buttonFac = new DebugModelItemButtonFac();
        DebugModelItem button = buttonFac.createItem(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                try {
                    ToastUtils3.showTextAsync(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (DramaDebug.getLoadingDialog() == null) {
                        setLoadingDialog(new LoadingV2Dialog(context));
                        DramaDebug.getLoadingDialog().setCancelable(true);
                    }

                    DramaDebug.getLoadingDialog().show();
                    ComponentManager.Companion.getInstance().getDramaService().requestAllDramas(context, new Function1<List<? extends DramaInfo>, Unit>() {
                        @Override
                        public Unit invoke(List<? extends DramaInfo> gzdpDramas) {
                            JSONArray jsonArray = new JSONArray();
                            Map typeCount = new HashMap<>();

                            for (DramaInfo drama : gzdpDramas) {
                                JSONObject jsonObject = new JSONObject();
                                int count = 0;

                                try {
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.id);
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.title);
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drama.type);
                                } catch (JSONException e) {
                                }

                                if (typeCount.containsKey(drama.type)) {
                                    count = (Integer) typeCount.get(drama.type);
                                }

                                typeCount.put(drama.type, ++count);
                                jsonArray.put(jsonObject);
                            }

                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            typeCount.toString();
                            DramaNetModel.Companion.getInstance().uploadDramaList(jsonArray, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    DramaDebug.getLoadingDialog().dismiss();
                                    ToastUtils3.showTextAsync(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    DramaDebug.getLoadingDialog().dismiss();
                                    ToastUtils3.showTextAsync(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                            return null;
                        }
                    });
                } catch (Exception e) {
                }

            }
        });
        DebugModelItemEditFac editFac1 = new DebugModelItemEditFac();
        DebugModelItem editEcpm = editFac1.createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                return DramaDebug.getEcpm();
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                DramaDebug.setEcpm(value);
                ToastUtils3.showTextAsync(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        byte[] title = new byte[]{};
        byte[] key = new byte[]{};
        String title2 = StringDecoder.decode(title, key);
        return DebugModel.newDebugModel(AppActionHelper.getApplication(), title2).appendItem(itemSwitch).appendItem(edit).appendItem(button).appendItem(editEcpm);
    }
}
