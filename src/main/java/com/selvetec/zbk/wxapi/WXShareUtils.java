/*
 * Shares a product's images to WeChat Moments. sharedToWeiXin checks that WeChat is installed and
 * fetches the product's share details. handleIsSharedToWeiXin turns the image names into download
 * URLs and shares either at once or after a confirmation dialog. multiShare downloads every image
 * on an io thread, saves each one to a file and collects the file Uris in order;
 * shareToFriendsCircle then hands the list to WeChat's timeline screen. The IBaseView's loading
 * indicator is shown before each network step and hidden on completion or error.
 */
package com.selvetec.zbk.wxapi;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.app.MyApp;
import com.selvetec.zbk.common.utils.DialogUtil;
import com.selvetec.zbk.common.utils.LogUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.base.IBaseView;
import com.selvetec.zbk.module.market.item_detail.ItemProductDetailWeiXinShareModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class WXShareUtils {
    /**
     * Holds the latest confirmation dialog so its own button listeners can dismiss it; each
     * confirmation replaces the previous reference.
     */
    private static Dialog mWXShareDialog;

    public static void sharedToWeiXin(final Context mContext, final IBaseView view, String userID, String productID) {
        // Returns before any request is made, so no loading indicator is shown when WeChat is
        // missing.
        if (!isWebchatAvaliable(mContext)) {
            UIUtils.showToast("请先安装微信");
            return;
        }

        view.showLoading();
        MyRetrofitClient.getInstance().api()
                .proProductDetailToShare(userID, productID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(proProductDetailToShareResponse -> {
                    view.hideLoading();
                    // Only the first element of the response is used; a null or empty list ends
                    // here silently, with loading already hidden.
                    if (proProductDetailToShareResponse != null && proProductDetailToShareResponse.size() > 0) {
                        handleIsSharedToWeiXin(mContext, view, proProductDetailToShareResponse.get(0));
                    }
                }, throwable -> view.showError(throwable));
    }

    private static void handleIsSharedToWeiXin(final Context mContext, final IBaseView view, final ItemProductDetailWeiXinShareModel itemProductDetailWeiXinShareModel) {
        // Nothing is shared when the model is null or has no image names.
        if (itemProductDetailWeiXinShareModel == null || itemProductDetailWeiXinShareModel.getPImg() == null || itemProductDetailWeiXinShareModel.getPImg().size() <= 0)
            return;

        final List<String> urls = new ArrayList<>();
        for (int i = 0; i < itemProductDetailWeiXinShareModel.getPImg().size(); i++) {
            // Each image entry is appended to a fixed upload base address to form the URL that
            // multiShare downloads.
            urls.add("http://media.example/uploads/" + itemProductDetailWeiXinShareModel.getPImg().get(i));
        }

        // "0": share right away, "1": ask for confirmation first
        if ("0".equalsIgnoreCase(itemProductDetailWeiXinShareModel.getIsShared())) {
            multiShare(mContext, view, itemProductDetailWeiXinShareModel.getIntro(), urls);
        } else if ("1".equalsIgnoreCase(itemProductDetailWeiXinShareModel.getIsShared())) {
            // Confirm dismisses the dialog and then shares; cancel only dismisses. An isShared
            // value other than "0" or "1", including null, matches neither branch and shares
            // nothing.
            mWXShareDialog = DialogUtil.showMessageDialog(mContext, UIUtils.getString(R.string.share_title), UIUtils.getString(R.string.share_description), UIUtils.getString(R.string.share_sure), UIUtils.getString(R.string.share_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mWXShareDialog != null) {
                        mWXShareDialog.dismiss();
                    }

                    multiShare(mContext, view, itemProductDetailWeiXinShareModel.getIntro(), urls);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mWXShareDialog != null) {
                        mWXShareDialog.dismiss();
                    }
                }
            });

            mWXShareDialog.show();
        }
    }

    private static void shareToWeiXin(Context mContext, IBaseView view, String title, List<String> urls) {
        WXImageObject wxImageObject = new WXImageObject();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;
        msg.title = title;
        msg.description = title;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A millisecond timestamp gives requests sent at different times different transaction
        // IDs; the send result is only logged.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        boolean b = MyApp.getIWXAPI().sendReq(req);
        LogUtil.e("发送请求是否成功 = " + b);
    }

    private static void multiShare(final Context mContext, final IBaseView view, final String title, List<String> urls) {
        view.showLoading();
        List<Observable<Uri>> observables = new ArrayList<>();

        // One cold observable per URL. Nothing downloads until zip subscribes, and the first
        // subscribeOn(io) decides the thread, so downloads run off the main thread.
        for (final String url : urls) {
            Observable<Uri> subObservable = Observable.just(url)
                    .map(new Func1<String, Uri>() {
                        @Override
                        public Uri call(String s) {
                            try {
                                Bitmap bitmap = loadBitmap(s);
                                File file = bitmapToFile(mContext, bitmap);
                                Uri uri = Uri.fromFile(file);
                                return uri;
                            } catch (Exception e) {
                                // This runs on the io thread, so hideLoading is posted to the UI
                                // thread; rethrowing makes zip fail and reach onError.
                                UIUtils.postTaskSafely(view::hideLoading);
                                throw new RuntimeException("下载图片故障", e);
                            }
                        }
                    });

            observables.add(subObservable);
        }

        // zip emits a single list only after every download succeeds, with Uris in the same order
        // as urls; one failed image cancels the whole share.
        Observable.zip(observables, new FuncN<ArrayList<Uri>>() {
            @Override
            public ArrayList<Uri> call(Object... args) {
                ArrayList<Uri> uriList = new ArrayList<>();
                for (Object arg : args) {
                    uriList.add((Uri) arg);
                }
                return uriList;
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<Uri>>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showError(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ArrayList<Uri> uris) {
                        // Called once with the complete list; onCompleted follows and hides the
                        // loading indicator.
                        shareToFriendsCircle(mContext, title, uris);
                    }
                });
    }

    /**
     * Writes the bitmap as JPEG at quality 100. A null bitmap (decodeStream returns null for
     * undecodable data) throws at compress, and multiShare's catch turns that into a share error.
     */
    public static File bitmapToFile(Context mContext, Bitmap bitmap) throws Exception {
        File file = createFile(mContext);

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();

        return file;
    }

    public static File createFile(Context mContext) throws Exception {
        // The name comes from the current millisecond. The file is not created here; bitmapToFile
        // creates it when it opens the output stream.
        String name = System.currentTimeMillis() + ".png";
        File dir = UIUtils.getFileDir(mContext);
        File file = new File(dir, name);

        return file;
    }

    /**
     * 分享到朋友圈
     */
    private static void shareToFriendsCircle(Context mContext, String description, ArrayList<Uri> uris) {
        Intent shareIntent = new Intent();
        // Addresses WeChat's timeline share screen by package and class name; ACTION_SEND_MULTIPLE
        // with EXTRA_STREAM carries all image Uris in one intent.
        ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        shareIntent.setComponent(componentName);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        shareIntent.setType("image/*");
        // The caption goes in this extra; formatting with %s turns a null description into the
        // text "null" rather than omitting it.
        shareIntent.putExtra("Kdescription", String.format("%s", description));
        mContext.startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    /**
     * 加载Bitmap
     */
    private static Bitmap loadBitmap(String urlPath) throws Exception {
        URL url = new URL(urlPath);
        // Blocking network call; its only caller is the map step in multiShare, which runs on the
        // io scheduler.
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // 设置允许输入
        conn.setDoInput(true);
        conn.connect();
        InputStream is = conn.getInputStream();
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        is.close();
        conn.disconnect();

        return bitmap;
    }

    /**
     * 判断是否安装微信
     */
    private static boolean isWebchatAvaliable(Context mContext) {
        try {
            // getPackageInfo throws when the package is not installed, so any exception is treated
            // as WeChat being unavailable.
            mContext.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
