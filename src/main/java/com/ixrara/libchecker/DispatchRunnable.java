package com.ixrara.libchecker;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.belrevio.everylinks.ui.dialog.KeyBoardDialog;
import com.belrevio.everylinks.ui.dialog.PublishLeftDialog;
import com.belrevio.everylinks.ui.dialog.RemoteControlSettingDialog.ActionReceiver;
import com.belrevio.everylinks.ui.reserve.dialog.ReserveDialog;
import com.lxj.xpopup.core.BasePopupView;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;

import org.webrtc.WebrtcLog;

/** Runs one of several deferred actions on its target; the type selects the action. */
public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final int type;

    /**
     * The runtime class of target must match the cast run() uses for this type, or run() throws
     * ClassCastException.
     */
    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any type outside 0 to 13 falls through to default, which treats target as a
        // VideoRoomClient.
        switch (type) {
            case 0:
                (((Toolbar) target)).o();
                break;
            case 1:
                (((StateSync) target)).sync(((StateSync) target).source.state);
                break;
            case 2:
                (((DeferredTask) target)).execute();
                break;
            case 3:
                Set items = (LinkedHashSet) target;
                int flags = ItemRegistry.Defaults.FLAGS;
                // The items are refreshed through their owners in the LinkedHashSet's insertion
                // order.
                for (RegisteredItem item : (Set<RegisteredItem>) items) {
                    item.getOwner().refresh(item);
                }
                break;
            case 4:
                ScheduledJob.runPending((ScheduledJob) target);
                break;
            case 5:
                (((PendingRequest) target)).future.cancel(true);
                break;
            case 6:
                androidx.camera.view.d implementation = (androidx.camera.view.d) target;
                androidx.camera.view.c.a surfaceListener = implementation.g;
                // The listener is notified once and then cleared, so running this again does
                // nothing.
                if (surfaceListener != null) {
                    ((SurfaceReleaseListener) surfaceListener).a();
                    implementation.g = null;
                }
                break;
            case 7:
                (((androidx.emoji2.text.e.b) target)).c();
                break;
            case 8:
                (((PublishLeftDialog) target)).sureCallback.invoke();
                break;
            case 9:
                Context context = (Context) target;
                int instance = ActionReceiver.INSTANCE;
                // With a null context no dialog is shown.
                if (context != null) {
                    PopupInfo popupInfo = new PopupInfo();
                    Boolean disabled = Boolean.FALSE;
                    popupInfo.g = disabled;
                    popupInfo.f = disabled;
                    popupInfo.e = disabled;
                    popupInfo.l = true;
                    popupInfo.c = 22;
                    popupInfo.l = true;
                    BasePopupView keyBoardDialog = new KeyBoardDialog(context);
                    keyBoardDialog.popupInfo = popupInfo;
                    keyBoardDialog.show();
                }
                break;
            case 10:
                (((ReserveDialog) target)).paySuccessCallback.invoke();
                break;
            case 11:
                ScanKeyView keyView = (ScanKeyView) target;
                // Make the view square: height follows width.
                if (keyView.rounded) {
                    if (keyView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        // A copy is set back so the view is laid out again. If width is
                        // MATCH_PARENT or WRAP_CONTENT, height gets that same constant, not a
                        // pixel size. Params of any other type stay unchanged.
                        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) keyView.getLayoutParams());
                        relativeParams.height = relativeParams.width;
                        keyView.setLayoutParams(relativeParams);
                    } else if (keyView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) keyView.getLayoutParams());
                        params.height = params.width;
                        keyView.setLayoutParams(params);
                    }
                }
                break;
            case 12:
                PurchaseVm purchaseVm = ((PurchaseObserver) target).viewModel;
                PurchaseListener purchaseListener = purchaseVm.listener;
                // Without a listener the purchase result is dropped.
                if (purchaseListener != null) {
                    purchaseListener.onPurchase(purchaseVm.result);
                }
                break;
            case 13:
                com.king.zxing.b cameraScan = (com.king.zxing.b) target;
                try {
                    ScanCameraConfig previewConfig = cameraScan.g;
                    MutableOptions previewOptions = MutableOptions.create();
                    PreviewUseCase.Builder previewBuilder = new PreviewUseCase.Builder(previewOptions);
                    Objects.requireNonNull(previewConfig);
                    OptionConfig.Key resolutionKey = OutputOptions.TARGET_RESOLUTION;
                    if (previewOptions.retrieve(resolutionKey, null) != null && previewOptions.retrieve(OutputOptions.TARGET_ASPECT_RATIO, null) != null) {
                        throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
                    }
                    PreviewUseCase preview = new PreviewUseCase(previewBuilder.buildConfig());
                    ScanCameraConfig selectorConfig = cameraScan.g;
                    LinkedHashSet<CameraMatcher> filters = new LinkedHashSet<>();
                    Objects.requireNonNull(selectorConfig);
                    CameraSelection selection = new CameraSelection(filters);
                    preview.setSurfaceProvider(cameraScan.d.getSurfaceProvider());
                    ScanCameraConfig analysisConfig = cameraScan.g;
                    MutableOptions analysisOptions = MutableOptions.create();
                    AnalysisUseCase.Builder analysisBuilder = new AnalysisUseCase.Builder(analysisOptions);
                    OptionConfig.Key strategyKey = AnalysisOptions.BACKPRESSURE_STRATEGY;
                    Integer strategy = 0;
                    analysisOptions.insert(strategyKey, OptionConfig.Priority.OPTIONAL, strategy);
                    Objects.requireNonNull(analysisConfig);
                    if (analysisOptions.retrieve(resolutionKey, null) != null && analysisOptions.retrieve(OutputOptions.TARGET_ASPECT_RATIO, null) != null) {
                        throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
                    }
                    AnalysisUseCase analysis = new AnalysisUseCase(analysisBuilder.buildConfig());
                    // Each frame is analysed on a single background thread, off the caller's
                    // thread.
                    analysis.setAnalyzer(Executors.newSingleThreadExecutor(), new MultiCallbackListener(cameraScan, 9));
                    // f is set only by a previous bind. Unbinding first keeps the old preview and
                    // analysis from staying bound after a repeat run.
                    if (cameraScan.f != null) {
                        cameraScan.e.get().unbindAll();
                    }
                    cameraScan.f = cameraScan.e.get().bindToLifecycle(cameraScan.c, selection, preview, analysis);
                } catch (Exception exception) {
                    ErrorLogger.log(exception);
                }
                break;
            default:
                VideoRoomClient client = (VideoRoomClient) target;
                // A new channel client is made on every run and replaces any earlier one.
                client.channelClient = new WebSocketChannelClient(client.handler, client);
                Log.d("VideoRoomClient2", "connectionParameters.wsServerUrl: " + client.connectionParameters.wsServerUrl);
                byte protocolCount = 1;
                String[] protocols = new String[protocolCount];
                protocols[0] = "janus-protocol";
                WebSocketChannelClient channel = client.channelClient;
                String wsUrl = client.connectionParameters.wsServerUrl;
                // The thread is checked before any channel state is read or changed.
                channel.checkThread();
                // Connecting proceeds only from state 1. Any other state is logged, and no socket
                // is created.
                if (channel.state != 1) {
                    WebrtcLog.e("WebSocketChannelClient1", "WebSocket is already connected.");
                } else {
                    channel.wsServerUrl = wsUrl;
                    channel.closeRequested = false;
                    WebrtcLog.d("WebSocketChannelClient1", "Connecting WebSocket to: " + wsUrl);
                    WebSocketFactory factory = new WebSocketFactory();

                    try {
                        // /ws is appended to the configured server URL, and 5000 is passed to the
                        // factory as the timeout.
                        String url = wsUrl + "/ws";
                        channel.webSocket = factory.createSocket(url, 5000);

                        // The janus-protocol subprotocol is requested in the handshake.
                        for (int i = 0; i < protocolCount; i++) {
                            String protocol = protocols[i];
                            channel.webSocket.addProtocol(protocol);
                        }

                        channel.webSocket.addListener(channel.new WebSocketObserver(null));
                        channel.webSocket.connect();
                    } catch (IOException ioException) {
                        String msg = "IOException error: " + ioException.getMessage();
                        WebrtcLog.e("WebSocketChannelClient1", msg);
                        // IOException and WebSocketException are reported the same way: logged and
                        // then posted to the handler as event 23.
                        channel.handler.post(new WebRtcEventRunnable(channel, msg, 23));
                    } catch (WebSocketException webSocketException) {
                        webSocketException.printStackTrace();
                        String msg = "WebSocketException error: " + webSocketException.getMessage();
                        WebrtcLog.e("WebSocketChannelClient1", msg);
                        channel.handler.post(new WebRtcEventRunnable(channel, msg, 23));
                    }
                }

        }

    }
}
