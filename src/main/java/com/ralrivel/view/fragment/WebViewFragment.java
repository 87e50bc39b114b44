/*
 * Hosts a JsBridge web view, configures it and passes the page's native requests on to a host
 * through WebViewFragmentInterface. When the page opens a file input, the callback is stored,
 * camera permission is requested, and a bottom popup offers camera, video or album;
 * onActivityResult later answers the stored callback. A second path, started by takePhoto(String),
 * waits for the photo file, opens a crop preview and sends the cropped image to the page as
 * base64; saveCropImgToAlbum then merges the two kept bitmaps into a JPEG. Payment and share
 * results arrive as EventBus events and answer payFunction or call page handlers. The bus is
 * registered in bindViews, and the web view is configured in lazyLoad before inited() reaches the
 * host.
 */
package com.ralrivel.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralrivel.QCYXApplication;
import com.ralrivel.R;
import com.ralrivel.base.BaseFragment;
import com.ralrivel.base.CustomProgressDialog;
import com.ralrivel.base.LkhdManager;
import com.ralrivel.event.AlPayCancleEvent;
import com.ralrivel.event.AlPayEvent;
import com.ralrivel.event.WeiXinEvent;
import com.ralrivel.utils.IOUtils;
import com.ralrivel.utils.ImageCaptureManager;
import com.ralrivel.utils.JumpCenter;
import com.ralrivel.utils.LangUtils;
import com.ralrivel.utils.ToastUtil;
import com.ralrivel.utils.UploadPicFileUtils;
import com.ralrivel.utils.ViewUtils;
import com.ralrivel.view.fragment.activity.PhotoPreviewAfterPickActivity;
import com.ralrivel.widght.JsBridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bridge calls such as takePhoto(String), transferFunction and clearHistory reach this class once
 * initWebView registers it with registerH5Handler(this).
 */
public class WebViewFragment extends BaseFragment implements JsBridgeWebView.InteractionH5Callback {
	private static final String TAG = WebViewFragment.class.getSimpleName();
	private View inflate;
	public JsBridgeWebView webView;
	private RelativeLayout layoutContainer;
	/**
	 * Pending callback from the openFileChooser overloads, which take a single Uri; it is set by
	 * chromeClient and set back to null once answered.
	 */
	private ValueCallback<Uri> mUploadMessage;
	/**
	 * Pending callback from onShowFileChooser, which takes a Uri array; each path that answers it
	 * sets it back to null, except the popup's cancel button.
	 */
	private ValueCallback<Uri[]> mUploadCallbackAboveL;
	/**
	 * FileProvider URI of photoFile; onActivityResultAboveL returns it when the camera comes back
	 * with no intent data.
	 */
	private Uri imageUri;
	/**
	 * PHOTO_REQUEST and PICTURE_REQUEST share one result path, and VIDEO_REQUEST has its own.
	 */
	private static final int PHOTO_REQUEST = 1;
	private static final int VIDEO_REQUEST = 2;
	private static final int PICTURE_REQUEST = 233;
	private PopupWindow popWindow;
	private CustomProgressDialog progressDialog = null;
	/**
	 * The name comes from the thread time when the fragment is built, so every capture by one
	 * instance writes to the same path.
	 */
	private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
	private String selectedPhoto;
	private ImageCaptureManager mImageCaptureManager;
	/**
	 * Image URL given by the page to takePhoto(String); Glide loads it into nativeBitmap, whose
	 * size sets the crop frame.
	 */
	private String mPhotoUrl;
	/**
	 * nativeBitmap and photoBitmap must both be set for saveCropImgToAlbum to save anything; both
	 * are cleared after each attempt and by clearBitmap.
	 */
	private Bitmap nativeBitmap;
	private Bitmap photoBitmap;

	public String mUrl;

	private static final int REQUEST_CODE_PHOTO_PREVIEW_AFTER_PICK = 991;
	/**
	 * payFunction answers "true" or "false" for WeChat and AliPay results; jumpFunction receives
	 * result_string from the JUMP_TO_GET_DATA_REQUEST activity.
	 */
	private CallBackFunction payFunction;
	private CallBackFunction jumpFunction;
	private static final int JUMP_TO_GET_DATA_REQUEST = 1101;
	RelativeLayout nativeContainer;
	private RelativeLayout bannerContainer;
	private WebViewFragmentInterface webViewFragmentInterface;

	public WebViewFragmentInterface getWebViewFragmentInterface() {
		return webViewFragmentInterface;
	}

	public void setWebViewFragmentInterface(WebViewFragmentInterface webViewFragmentInterface) {
		this.webViewFragmentInterface = webViewFragmentInterface;
	}

	/**
	 * Every call into this interface is guarded by a null check, so the fragment also runs with no
	 * host attached.
	 */
	public interface WebViewFragmentInterface {
		void inited();
		void onPageStarted();
		void onPageFinished(WebView view, String url);
		void jumpFunction(CallBackFunction jumpFunction, String url);
		void setviewcontrolGone(boolean isShow);
		void lkhdNavBaralpha(String data);
		void setRecognRightShareMessage(String isShow, String data, String url, String messageOptions, String lkhdType, String url2);
		void lkhdAlbum(String data);
		void serRightShareButton(boolean isShow);
		void shfwGoBack();
		void shfwSetNavBarType(int type);
		void rightButtonCallback(CallBackFunction jumpFunction, String url);
		void onWebChromeClientReceiveTitle(WebView view, String title);
	}

	@Override
	protected View loadViewLayout(LayoutInflater inflater, ViewGroup group) {
		// The inflated view is kept in the inflate field, and bindViews looks up its children
		// there.
		inflate = inflater.inflate(R.layout.webview_fragment, null);
		return inflate;
	}

	@Override
	protected void bindViews(View view) {
		// Registration lets the @Subscribe methods below receive WeiXinEvent, AlPayEvent and
		// AlPayCancleEvent on the main thread.
		EventBus.getDefault().register(this);
		webView = inflate.findViewById(R.id.webview_base);
		layoutContainer = inflate.findViewById(R.id.layout_webview_container);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void processLogic() {
		// takePhoto(String) and the request-101 result both depend on this manager, so it must
		// exist before the page can ask for a capture.
		mImageCaptureManager = new ImageCaptureManager(getActivity());
	}

	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		// Runs before inited(), so the host is told only after the settings, clients and bridge
		// handler are in place.
		initWebView();
		if (this.webViewFragmentInterface != null) {
			this.webViewFragmentInterface.inited();
		}
	}

	private void openImageChooserActivity() {
		// Request code 200 is the one the listener checks: a grant shows the chooser popup and a
		// refusal answers the pending callback with null.
		AndPermission.with(getActivity())
				.requestCode(200)
				.permission(Manifest.permission.CAMERA)
				.callback(listener).start();
	}


	private PermissionListener listener = new PermissionListener() {
		@Override
		public void onSucceed(int requestCode, List<String> grantPermissions) {
			// 权限申请成功回调。
			// 这里的requestCode就是申请时设置的requestCode。
			if (requestCode == 200) {
				showPopwindow();
			}
		}

		@Override
		public void onFailed(int requestCode, List<String> deniedPermissions) {
			// 权限申请失败回调。
			if (requestCode == 200) {
				ToastUtil.getInstance().showToast("请开启相机权限才可以使用此功能");
				// The page's file input is answered with no file, as the popup's cancel does.
				if (mUploadCallbackAboveL != null) {
					mUploadCallbackAboveL.onReceiveValue(null);
					mUploadCallbackAboveL = null;
				}
				if (mUploadMessage != null) {
					mUploadMessage.onReceiveValue(null);
					mUploadMessage = null;
				}
			}
		}
	};


	private void takePhoto() {
		// The camera writes to EXTRA_OUTPUT and may return no data, which is why this URI is kept
		// in imageUri.
		imageUri = FileProvider.getUriForFile(getActivity(), "com.ralrivel.fileprovider", photoFile);
		// Launched from the activity, so the result is delivered to the activity's
		// onActivityResult rather than straight to this fragment.
		WebViewFragment.takePicture(getActivity(), imageUri, PHOTO_REQUEST);
	}

	/**
	 * 图片获取到／点击拍照后的瞬间　回调
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The first three branches handle the app's own flows; control then falls through to the
		// file-chooser handling, which returns early unless a web callback is pending.
		super.onActivityResult(requestCode, resultCode, data);

		// Request 101 is the capture started by takePhoto(String).
		if (requestCode == 101) {
			if (resultCode == Activity.RESULT_OK) {
				// getCurrentPhotoPath is the file created by dispatchTakePictureIntent in
				// takePhoto(String); without it there is nothing to preview.
				if (mImageCaptureManager == null
						|| LangUtils.isEmpty(mImageCaptureManager.getCurrentPhotoPath())) {
					ToastUtil.getInstance().showToast("获取图片失败，请检查相机功能。");
					return;
				}

				File file = new File(mImageCaptureManager.getCurrentPhotoPath());
				if (!file.exists()) {
					LogUtils.d("zzzzz onActivityResult() !file.exists() file.length=" + file.length());
					return;
				}
				// 等待相机把照片写入文件
				// A camera that wrote nothing is given up on after 10 waits (2 s).
				int waits = 0;
				while (file.length() == 0 && waits++ < 10) {
					try {
						LogUtils.d("zzzzz file.length() == 0 1111111");
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (file.length() == 0) {
					ToastUtil.getInstance().showToast("获取图片失败，请检查相机功能。");
					return;
				}

				// The page image decides the crop frame: its width and height go out as clip_width
				// and clip_height, while the captured photo is sent as a copy scaled to 720 by
				// 1080 bounds.
				Glide.with(this)
						.asBitmap()
						.load(mPhotoUrl)
						.into(new SimpleTarget<Bitmap>() {
							@Override
							public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
								nativeBitmap = resource;
								File scaledFile = PhotoPreviewAfterPickActivity.createAndSaveScaledBitmap(file, 720, 1080);
								Intent previewIntent = new Intent(getActivity(), PhotoPreviewAfterPickActivity.class);
								previewIntent.putExtra("photo_path", scaledFile.getAbsolutePath());
								previewIntent.putExtra("will_crop_image", true);
								previewIntent.putExtra("clip_width", nativeBitmap.getWidth());
								previewIntent.putExtra("clip_height", nativeBitmap.getHeight());
								startActivityForResult(previewIntent, REQUEST_CODE_PHOTO_PREVIEW_AFTER_PICK);
								file.exists();
							}
						});

			}
		} else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW_AFTER_PICK) { // 调用裁剪照片过来
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					// The path is kept because cropAndSaveBitmapIntoFile builds the saved file's
					// name from it.
					selectedPhoto = data.getStringExtra("photo_path");
					FileInputStream fis = null;
					try {
						fis = new FileInputStream(selectedPhoto);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					// The decoded crop is kept in photoBitmap for a later saveCropImgToAlbum call;
					// a null result ends this branch before anything is sent.
					photoBitmap = BitmapFactory.decodeStream(fis);
					try {
						if (fis != null) fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (photoBitmap == null) {
						return;
					}
					// Line breaks are stripped so the page handler receives the base64 text as one
					// unbroken string.
					String base64 = UploadPicFileUtils.bitmapToBase64(photoBitmap).replaceAll("\\n", "");
					if (webView != null) {
						webView.callHandler(JsBridgeWebView.LKHD_SEND_BASE64, base64, new CallBackFunction() {
							@Override
							public void onCallBack(String data) {

							}
						});
					}
					new File(selectedPhoto).exists();
				}
			}
		}else if (requestCode == JUMP_TO_GET_DATA_REQUEST) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null && jumpFunction != null) {
					String result_string = data.getStringExtra("result_string");
					Log.i("asdasda", result_string);
					// A result of "MinePropActivity" reloads the page before jumpFunction receives
					// the string.
					if(result_string.equals("MinePropActivity")){
						webView.reload();
					}
					jumpFunction.onCallBack(result_string);
				}


			}
		}
		// None of the app's own flows above sets either upload callback, so for them the method
		// stops here.
		if (mUploadMessage == null
				&& mUploadCallbackAboveL == null) {
			return;
		}

		// Null when the user cancelled (resultCode is not RESULT_OK) or when no intent came
		// back.
		Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();

		// The array callback is answered by onActivityResultAboveL; the single-Uri callback
		// receives data.getData(), or null when cancelled or when the camera sends no intent.
		if (requestCode == PHOTO_REQUEST || requestCode == PICTURE_REQUEST) {

			if (mUploadCallbackAboveL != null) {
				onActivityResultAboveL(requestCode, resultCode, data);
			} else if (mUploadMessage != null) {
				mUploadMessage.onReceiveValue(result);
				mUploadMessage = null;
			}
		} else if (requestCode == VIDEO_REQUEST) {
			// On cancel, video answers with an empty array or Uri.EMPTY instead of null, unlike
			// the photo path.
			if (mUploadCallbackAboveL != null) {
				if (resultCode == Activity.RESULT_OK) {
					mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
					mUploadCallbackAboveL = null;
				} else {
					mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
					mUploadCallbackAboveL = null;
				}
			} else if (mUploadMessage != null) {
				if (resultCode == Activity.RESULT_OK) {
					mUploadMessage.onReceiveValue(result);
					mUploadMessage = null;
				} else {
					mUploadMessage.onReceiveValue(Uri.EMPTY);
					mUploadMessage = null;
				}
			}
		}
	}

//	获取H5选择|拍照文件
	@SuppressLint("NewApi")
	private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
		// Reached only from onActivityResult, which checks the callback first; this check covers
		// any other caller.
		if (mUploadCallbackAboveL == null) {
			return;
		}

		Uri[] results = null;
		if (requestCode == PHOTO_REQUEST || requestCode == PICTURE_REQUEST) {
			if (resultCode == Activity.RESULT_OK) {
				// No intent means the camera wrote to EXTRA_OUTPUT, so the stored imageUri stands
				// for the result.
				if (data == null) {
					results = new Uri[]{imageUri};
				} else {
					String dataString = data.getDataString();
					ClipData clipData = data.getClipData();
					// A multi-select fills one slot per ClipData item; for example, three picked
					// images with no data string give a three-element array.
					if (clipData != null) {
						results = new Uri[clipData.getItemCount()];
						for (int i = 0; i < clipData.getItemCount(); i++) {
							ClipData.Item item = clipData.getItemAt(i);
							results[i] = item.getUri();
						}
					}

					// A data string replaces any clip list, so a pick with both set returns just
					// the one parsed URI.
					if (dataString != null)
						results = new Uri[]{Uri.parse(dataString)};
				}
			}
		}

		// Either branch answers exactly once and clears the callback; a cancel or an unknown
		// request code gives an empty array.
		if (results != null) {
			mUploadCallbackAboveL.onReceiveValue(results);
			mUploadCallbackAboveL = null;
		} else {
			results = new Uri[]{};
			mUploadCallbackAboveL.onReceiveValue(results);
			mUploadCallbackAboveL = null;
		}
	}

	public static void takePicture(Activity context, Uri imageUri, int requestCode) {
		Intent intent = new Intent();
		// On N and later the read-grant flag is added so the camera app can use the FileProvider
		// URI.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		//指定图片输出地址
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		// A null activity means nothing is launched, and the pending callback stays unanswered.
		if (context != null) {
			context.startActivityForResult(intent, requestCode);
		}
	}

	public void openPic(Activity activity) {
		Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
		photoPickerIntent.setType("image/*");
		// Same as takePicture: request code 233 (PICTURE_REQUEST) returns through the activity.
		activity.startActivityForResult(photoPickerIntent, PICTURE_REQUEST);
	}

	private void recordVideo() {
		Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		// Quality 1 asks the recorder for high quality, and the limit is 2 * 60 = 120 seconds.
		i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		i.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 2 * 60);
		// Started from the fragment itself, unlike the photo and album intents, which go through
		// the activity.
		startActivityForResult(i, VIDEO_REQUEST);
	}

	/**
	 * All of the file-chooser entry points behave the same way: store the callback, then ask for
	 * camera permission, so the popup only appears after a grant.
	 */
	WebChromeClient chromeClient = new WebChromeClient() {
		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			mUploadMessage = uploadMsg;
			openImageChooserActivity();
		}

		public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
			mUploadMessage = uploadMsg;
			openImageChooserActivity();
		}

		@Override
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			mUploadMessage = uploadMsg;
			openImageChooserActivity();
		}

		@SuppressLint("NewApi")
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg,
		                                 WebChromeClient.FileChooserParams fileChooserParams) {
			mUploadCallbackAboveL = uploadMsg;
			openImageChooserActivity();
			// Returning true commits this fragment to calling uploadMsg later. onActivityResult,
			// the popup's cancel button or a refused camera permission answers it.
			return true;
		}
		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			Activity activity = getActivity();
			if (activity == null || activity.isFinishing()) {
				callback.invoke(origin, false, false);
				return;
			}
			new AlertDialog.Builder(activity)
					.setMessage(origin + " 请求获取您的位置信息")
					.setPositiveButton("允许", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(origin, true, false);
						}
					})
					.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(origin, false, false);
						}
					})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							callback.invoke(origin, false, false);
						}
					})
					.show();
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}

		@Override
		public void onReceivedTitle(WebView webView, String title) {
			super.onReceivedTitle(webView, title);
			if (webViewFragmentInterface != null) {
				// The fragment's own webView field is passed, not the view argument, so the host
				// sees the same JsBridgeWebView instance.
				webViewFragmentInterface.onWebChromeClientReceiveTitle(WebViewFragment.this.webView, title);
			}
		}
	};

	private void showPopwindow() {
		Log.i("TODO:", "todo showPopwindow");
		View inflate = View.inflate(getActivity(), R.layout.photo_picker_popview, null);
		TextView cameraButton = inflate.findViewById(R.id.btn_camera_pop_camera);
		TextView videoButton = inflate.findViewById(R.id.btn_camera_pop_video);
		TextView albumButton = inflate.findViewById(R.id.btn_camera_pop_album);
		TextView cancelButton = inflate.findViewById(R.id.btn_camera_pop_cancel);
		// Built non-focusable at full width, and every button dismisses it after its action runs.
		popWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);

		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.btn_camera_pop_camera:
						takePhoto();
						break;
					case R.id.btn_camera_pop_video:
						recordVideo();
						break;
					case R.id.btn_camera_pop_album:
						openPic(getActivity());
						break;
					// Cancel answers the page with null; the dismiss that follows brings the
					// window alpha back to 1.
					case R.id.btn_camera_pop_cancel:
						if (mUploadCallbackAboveL != null) {
							mUploadCallbackAboveL.onReceiveValue(null);
						}
						if (mUploadMessage != null) {
							mUploadMessage.onReceiveValue(null);
						}
						break;
					default:
						break;
				}
				popWindow.dismiss();
			}
		};
		cameraButton.setOnClickListener(listener);
		albumButton.setOnClickListener(listener);
		videoButton.setOnClickListener(listener);
		cancelButton.setOnClickListener(listener);

		// Dims the whole window to 30 % while the popup is shown; poponDismissListener sets it
		// back to 1.
		backgroundAlpha(0.3f);
		//添加pop窗口关闭事件
		popWindow.setOnDismissListener(new poponDismissListener());
		popWindow.showAtLocation(inflate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	private void initWebView() {
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setUseWideViewPort(true);// 可任意比例缩放
		ws.setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
		ws.setSupportZoom(true);
		ws.setBuiltInZoomControls(true);
		ws.setDisplayZoomControls(false);
		// LOAD_NO_CACHE makes every load go to the network, so reloads always fetch fresh page
		// content.
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		ws.setAllowFileAccess(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setLoadsImagesAutomatically(true);
		ws.setDefaultTextEncodingName("utf-8");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ws.setMixedContentMode(ws.getMixedContentMode());
		}
		// Without this registration, none of the InteractionH5Callback overrides in this class
		// would receive bridge calls.
		webView.registerH5Handler(this);

		// MyWebViewClient extends BridgeWebViewClient and calls super where bridge handling runs,
		// in shouldOverrideUrlLoading and onPageFinished.
		webView.setWebViewClient(new MyWebViewClient(webView));
		webView.setWebChromeClient(chromeClient);
	}

	@Override
	public void takePhoto(String url) {
		mPhotoUrl = url;
		try {
			startActivityForResult(mImageCaptureManager.dispatchTakePictureIntent(), 101);
		} catch (IOException e) {
			e.printStackTrace();
			ToastUtil.getInstance().showToast("获取图片失败，请检查相机功能。");
		}
	}

	@Override
	public boolean saveCropImgToAlbum() {
		boolean isSuccess;
		// Both bitmaps come from one capture-and-crop round; since they are cleared right after, a
		// second call without a new capture fails with the prompt toast.
		if (nativeBitmap != null && photoBitmap != null) {
			isSuccess = cropAndSaveBitmapIntoFile(nativeBitmap, photoBitmap);
		} else {
			isSuccess = false;
			ToastUtil.getInstance().showCenterToast("请选择照片");
		}
		nativeBitmap = null;
		photoBitmap = null;
		Log.i("WebView", "" + isSuccess);
		return isSuccess;
	}

	private boolean cropAndSaveBitmapIntoFile(Bitmap nativeBitmap, Bitmap photoBitmap) {
		long time = System.currentTimeMillis();
		// The merged image is built from nativeBitmap's height together with both bitmaps.
		Bitmap cropBitmap = UploadPicFileUtils.newBitmap(nativeBitmap.getHeight(), nativeBitmap, photoBitmap);
		// For example, IMG_1.jpg plus a 13-digit time gives IMG_1.jpg_<time>_new, 27 characters,
		// which is cut to 25; createTempFile then adds its own unique part.
		String name = new File(selectedPhoto).getName() + "_" + time + "_new";
		if (name.length() > 25) {
			name = name.substring(0 , 25);
		}
		File croppedFile = null;
		try {
			croppedFile = File.createTempFile(name, ".jpg", LkhdManager.getInstance().getOfficialRootFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
		boolean save;
		if (croppedFile != null) {
			save = IOUtils.saveBitmap(cropBitmap, croppedFile, Bitmap.CompressFormat.JPEG, 85);
			// The media-scan broadcast makes the gallery list the new JPEG, which is saved at
			// quality 85.
			getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + croppedFile)));
		} else {
			save = false;
		}
		// Recycled once written, because nothing else holds the merged bitmap.
		if (cropBitmap != null) cropBitmap.recycle();
		return save;
	}

	@Override
	public void clearBitmap() {
		nativeBitmap = null;
		photoBitmap = null;
	}

	@Override
	public void transferFunction(CallBackFunction function) {
		// Shares payFunction with transferAlFunction, so whichever payment the page started last
		// receives the result.
		payFunction = function;
	}

	@Override
	public void transferJumpFunction(CallBackFunction function, Intent intent, String url) {
		jumpFunction = function;
		// Started from the activity with code 1101, which onActivityResult handles once the
		// activity forwards it.
		getActivity().startActivityForResult(intent, JUMP_TO_GET_DATA_REQUEST);
	}

	@Override
	public void transferJumpProtocol(CallBackFunction function, String url) {
		// The host's jumpFunction is called even when url is null, while the flag and the jump
		// itself need a url.
		jumpFunction = function;
		if (url != null) {
            QCYXApplication.WatermarkDetecting = true;
			JumpCenter.JumpProtocol.getInstance()
					.init(url)
					.jumpTo(getActivity());
		}
		if (this.webViewFragmentInterface != null) {
			this.webViewFragmentInterface.jumpFunction(this.jumpFunction, url);
		}
	}

	@Override
	public void showHideTitleBar(boolean isShow) {

	}

	@Override
	public void showBannerTop(String adId, CallBackFunction function) {
	}

	@Override
	public void showSplashAd(String adId, final CallBackFunction function) {
	}

	@Override
	public void updateBarrageViewStatus(boolean isLog) {
	}

	@Override
	public void showNativeAd(String adId, final CallBackFunction function) {
	}

	/**
	 * 微信分享、支付回调
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onWeiXinEvent(WeiXinEvent event) {
		// Type 1 does nothing, type 2 is a share result and type 3 is a payment result.
		if (event.getType() == 1) {

		} else if (event.getType() == 2) {
			String result = "";
			switch (event.getErrCode()) {
				case 0:
					result = "分享成功";
					LkhdManager.getInstance().markShared();
					// The page handler gets YES only on success; cancel (-2) and refusal (-4) send
					// NO, and other codes leave the toast text empty.
					webView.callHandler("LKHDNetWorkStatesChange", "YES", new CallBackFunction() {
						@Override
						public void onCallBack(String data) {

						}
					});
					break;
				case -2:
					result = "微信分享取消";
					webView.callHandler("LKHDNetWorkStatesChange", "NO", new CallBackFunction() {
						@Override
						public void onCallBack(String data) {

						}
					});
					break;
				case -4:
					result = "微信分享被拒绝";
					webView.callHandler("LKHDNetWorkStatesChange", "NO", new CallBackFunction() {
						@Override
						public void onCallBack(String data) {

						}
					});
					break;
				default:
					break;
			}
			showCenterToast(result);
		} else if (event.getType() == 3) {
			if (event.getErrCode() == 0) {
				LogUtils.d("微信支付成功.....");
				showCenterToast("支付成功~");
				// payFunction is set through transferFunction or transferAlFunction; a page that
				// asked for no payment has none to answer.
				if (payFunction != null) payFunction.onCallBack("true");
			} else {
				showCenterToast(event.getErrorStr());
				if (payFunction != null) payFunction.onCallBack("false");
			}
		}
	}

	/**
	 * Restores full window alpha after the chooser popup closes, whichever button closed it.
	 */
	class poponDismissListener implements PopupWindow.OnDismissListener {
		//在dismiss中恢复透明度
		@Override
		public void onDismiss() {
			backgroundAlpha(1f);
		}
	}

	public void clear() {
		dismissLoadingDialog();
	}

	/**
	 * Set by clearHistory() and consumed by the next onPageFinished, so history is cleared after
	 * the reload of mUrl has finished.
	 */
	private boolean isShouldClearHistory = false;
	private class MyWebViewClient extends BridgeWebViewClient {

		public MyWebViewClient(BridgeWebView webView) {
			super(webView);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			return super.shouldOverrideUrlLoading(webView, url);
		}

		@Override
		public void onReceivedError(WebView webView, int errorCode, String
				description, String failingUrl) {
		}

		@Override
		public void onPageStarted(WebView webView, String url, Bitmap favicon) {
			if (WebViewFragment.this.webViewFragmentInterface != null) {
				WebViewFragment.this.webViewFragmentInterface.onPageStarted();
			}
		}

		@Override
		public void onPageFinished(WebView webView, String url) {
			super.onPageFinished(webView, url);
			// A finished page closes any loading dialog before the host is told.
			dismissLoadingDialog();
			if (WebViewFragment.this.webViewFragmentInterface != null) {
				WebViewFragment.this.webViewFragmentInterface.onPageFinished(WebViewFragment.this.webView, url);
			}
			if (WebViewFragment.this.webView != null && isShouldClearHistory) {
				isShouldClearHistory = false;
				WebViewFragment.this.webView.clearHistory();
			}
		}

		@Override
		public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError
				sslError) {
			// Cancelling the handler stops the page load whenever certificate validation fails.
			sslErrorHandler.cancel();
		}
	}

	@Override
	public void onPointIdBack(String url) {

	}

	@Override
	public void clearHistory() {
		isShouldClearHistory = true;
		// mUrl must be set by the host beforehand, because it is the page that gets reloaded.
		webView.loadUrl(mUrl);
	}
	
	@Override
	public void serRightShareButton(boolean isShow) {
		if (this.webViewFragmentInterface != null) {
			this.webViewFragmentInterface.serRightShareButton(isShow);
			Log.i("aiaiaiiaia", "" + isShow);
		}
	}

	@Override
	public void transferAlFunction(CallBackFunction function) {
		payFunction = function;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAlPayEvent(AlPayEvent event) {
		// AliPay results answer the same payFunction as WeChat payments, "true" on success and
		// "false" on cancel.
		if (payFunction != null) payFunction.onCallBack("true");
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAlPayCancleEvent(AlPayCancleEvent event) {
		if (payFunction != null) payFunction.onCallBack("false");
	}

	/**
	 * js setRecognRightShareMessage调用native设置appshare分享内容
	 * @param shareContent
	 */
	@Override
	public void setRecognRightShareMessage(String shareContent, String imgUrl, String shareTitle, String templateCode, String wechatOpenId, String sceneId) {
		if (webViewFragmentInterface != null) {
			webViewFragmentInterface.setRecognRightShareMessage(shareContent, imgUrl, shareTitle, templateCode, wechatOpenId, sceneId);
		}
	}

	@Override
	public void setviewcontrolGone(boolean isShow) {
		if (webViewFragmentInterface != null) {
			webViewFragmentInterface.setviewcontrolGone(isShow);
		}
	}

	@Override
	public void lkhdNavBaralpha(String data) {
		if (webViewFragmentInterface != null) {
			webViewFragmentInterface.lkhdNavBaralpha(data);
		}
	}

	@Override
	public void lkhdAlbum(String data) {
		if (webViewFragmentInterface != null) {
			webViewFragmentInterface.lkhdAlbum(data);
		}
	}

	@Override
	public void transferGoBack(CallBackFunction function) {
		if (webViewFragmentInterface != null) {
			webViewFragmentInterface.shfwGoBack();
		}
	}

	@Override
	public void tranferSetNavBarType(CallBackFunction function, int navBarType) {
		if (webViewFragmentInterface != null) {
			webViewFragmentInterface.shfwSetNavBarType(navBarType);
		}
	}

	@Override
	public void setRightButton(CallBackFunction function, String options) {
		if (webViewFragmentInterface != null) {
			webViewFragmentInterface.rightButtonCallback(function, options);
		}
	}

	public void showLoadingDialog() {
		showLoadingDialog("加载中");
	}

	//加载
	protected void showLoadingDialog(String msg) {
		try {
			if (progressDialog == null) {
				progressDialog = new CustomProgressDialog(getActivity());
				progressDialog.setMessage(msg);
				progressDialog.setCanceledOnTouchOutside(false);

				android.view.WindowManager.LayoutParams wl = progressDialog.getWindow().getAttributes();
				DisplayMetrics dm = new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
				Rect rectangle = new Rect();
				getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
				// Height is the screen height minus the visible frame's top; for example, a
				// 1920-pixel screen with a top of 72 gives 1848.
				wl.height = dm.heightPixels - rectangle.top;
				wl.width = dm.widthPixels;
			}
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	//取消加载
	public void dismissLoadingDialog() {
		// Dismissal runs through ViewUtils.runInHandlerThread, and the field is nulled so the next
		// show builds a fresh dialog.
		ViewUtils.runInHandlerThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
						progressDialog = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	//对方法进行销毁
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The page is blanked, its history cleared and the view detached from layoutContainer
		// before destroy; the field is then set to null, which the webView null checks elsewhere
		// rely on.
		if (webView != null) {
			webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			webView.clearHistory();
			layoutContainer.removeView(webView);
			webView.destroy();
			webView = null;
		}
		getActivity();
	}

	//-----------------------------------------------------------------------------------------
	/**
	 * 设置添加屏幕的背景透明度
	 *
	 * @param bgAlpha
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0
		getActivity().getWindow().setAttributes(lp);
	}

}
