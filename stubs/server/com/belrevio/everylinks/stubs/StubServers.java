// Stands for the whole EveryLinks back end on this machine: starts the HTTP API (ApiServer), the signal
// WebSocket (SignalServer) and the media signaling WebSocket (MediaServer) on 127.0.0.1, sharing one StubState
// seeded from stubs/server/seed.json. Run it (from the project root, after test-compile):
//   mvn -q -B exec:java -Dexec.mainClass=com.belrevio.everylinks.stubs.StubServers -Dexec.classpathScope=test
// Ports: args [http signal media [seed]] or -Dstubs.http.port / -Dstubs.signal.port / -Dstubs.media.port
// (defaults 18080 18081 18082; 0 = any free port); seed file: -Dstubs.seed (default stubs/server/seed.json).
// Tests: StubServers s = StubServers.start(0, 0, 0); s.httpBase(); s.signalAddr(); s.mediaAddr(); s.api(); s.stop().
//
// HTTP endpoints (POST with a JSON body; GET, form bodies and query parameters also read). Answer:
// {"code":0,"msg":"ok","data":...}; refusal {"code":N,"msg":"...","data":null}; unknown path -> HTTP 404, code 404.
// "auth" = headers token (+ user_id / phone, which must match the token's user); a missing or bad token is
// refused with 1001, a mismatch with 1003. "auth?" = checked only when a token comes.
//   cloud_api/user/send_code            body {phone}                       -> {phone, expire_seconds}; prints the code
//   cloud_api/user/login                body {phone, code, channel, password, platform}
//                                                                          -> {token, user_id}  (new phone = new user)
//   cloud_api/user/user_info            auth                               -> {user:{id, phone, password:"", head_img,
//                                                                             nick_name, login_time, register_ip, create_time, vip_indate}}
//   cloud_api/app/check_update          -                                  -> {version, changelog, versionShort, build,
//                                         installUrl, binary:{fsize}}, given both as data and at the top level
//   download/<file_name>                GET                                -> the update file (bytes)
//   cloud_api/log/upload                any JSON (LogViewModel's)          -> {received: n}; kept for api().logs()
//   cloud_api/device/dispatch_list      auth? {index, num, status}         -> {list:[{id, name, status, dispatch_addr}], total}
//   cloud_api/device/user_devices       auth (headers or body user_id, token) -> [{is_online, server_id, user_id, dev_id,
//                                                                             hostname, lan_ip, mac}]
//   cloud_api/device/machine_query      auth? {id}                         -> {info:{id, name, signal_addr, signal_addr_secret,
//                                                                             https_addr, webrtc_signal_addr}}
//   cloud_api/device/unbind             auth {dev_id}                      -> {dev_id}
//   cloud_api/device/code_query         auth? {i_code, v_code}             -> {is_online, server_id, user_id, dev_id, hostname,
//                                                                             lan_ip, mac, i_code, v_code}
//   cloud_api/key_board/hot_key_list    -                                  -> {list:[{id, hotkey_name, count}]}
//   cloud_api/key_board/hot_key_list_detail  auth? {hot_key_id}            -> {list:[{id, create_time, hotkey_id, hotkey_name,
//                                         keyboard (JSON text), user_id, is_top, collect_count, isCollect (only with auth)}]}
//   cloud_api/key_board/my_collect_hotkey    auth                          -> {list:[{id, user_id, hotkey_detail_id, hotkey_id,
//                                                                             hotkey_name, keyboard, create_time}]} newest first
//   cloud_api/key_board/hotkey_detail_collect auth {operate 1|0, hotkey_detail_id} -> {hotkey_detail_id, collected, collect_count}
//   cloud_api/user_pay/app_product_list auth (token, phone) {index, num, product_status, product_type} -> {list:[Product], total}
//   cloud_api/user_pay/create_pay       auth (token, user_id) {terminal, channel:"wxpay", method, product_id}
//                                       -> {noncestr, order_no, sign, url: JSON text {app_id, partner_id, prepay_id,
//                                          nonce_str, timestamp, package, sign}}; the order stays unpaid
// Signal and media protocols: see the top of SignalServer.java and MediaServer.java.
package com.belrevio.everylinks.stubs;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class StubServers {
    public static final String HOST = "127.0.0.1";

    private final StubState state;
    private final ApiServer http;
    private final SignalServer signal;
    private final MediaServer media;

    private StubServers(StubState state, ApiServer http, SignalServer signal, MediaServer media) {
        this.state = state;
        this.http = http;
        this.signal = signal;
        this.media = media;
    }

    public static StubServers start(int httpPort, int signalPort, int mediaPort) throws Exception {
        return start(httpPort, signalPort, mediaPort, System.getProperty("stubs.seed", "stubs/server/seed.json"));
    }

    public static StubServers start(int httpPort, int signalPort, int mediaPort, String seedPath) throws Exception {
        Path seed = Paths.get(seedPath);
        StubState st = StubState.load(seed);
        SignalServer signal = new SignalServer(st, signalPort);
        MediaServer media = new MediaServer(st, mediaPort);
        ApiServer http = new ApiServer(st, httpPort);
        try {
            signal.startAndWait();
            media.startAndWait();
            http.start();
        } catch (Exception e) {
            stopQuietly(signal, media, http);
            throw e;
        }
        synchronized (st) {
            st.httpHostPort = HOST + ":" + http.port();
            st.signalAddr = HOST + ":" + signal.getPort();
            st.mediaAddr = HOST + ":" + media.getPort();
        }
        return new StubServers(st, http, signal, media);
    }

    private static void stopQuietly(SignalServer signal, MediaServer media, ApiServer http) {
        try {
            signal.stop(1000);
        } catch (Exception ignored) {
        }
        try {
            media.stop(1000);
        } catch (Exception ignored) {
        }
        http.stop();
    }

    /** e.g. http://127.0.0.1:18080/ (Retrofit base URL and every domain: dispatch_url, update_url, log_url). */
    public String httpBase() {
        return "http://" + HOST + ":" + http.port() + "/";
    }

    /** host:port of the signal server, as machine_query's signal_addr (the app adds ws:// and /signal). */
    public String signalAddr() {
        return HOST + ":" + signal.getPort();
    }

    /** host:port of the media signaling server, as start_remote_control's addr. */
    public String mediaAddr() {
        return HOST + ":" + media.getPort();
    }

    /** The setting that points the app here: its base URL and its update_url and log_url domains. */
    public void pointAppHere() {
        System.setProperty("everylinks.api.base", httpBase());
        System.setProperty("everylinks.update.url", httpBase());
        System.setProperty("everylinks.log.url", httpBase());
    }

    /** The shared state: lastCode(phone), logs(), orders(), markPaid(), collects(phone), rooms(), ... */
    public StubState api() {
        return state;
    }

    public void stop() {
        stopQuietly(signal, media, http);
    }

    private static int port(String[] args, int i, String prop, int def) {
        if (args.length > i) return Integer.parseInt(args[i]);
        return Integer.getInteger(prop, def);
    }

    public static void main(String[] args) throws Exception {
        String seed = args.length > 3 ? args[3] : System.getProperty("stubs.seed", "stubs/server/seed.json");
        StubServers s = start(port(args, 0, "stubs.http.port", 18080), port(args, 1, "stubs.signal.port", 18081),
                port(args, 2, "stubs.media.port", 18082), seed);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("[stubs] http   " + s.httpBase());
        System.out.println("[stubs] signal ws://" + s.signalAddr() + "/signal");
        System.out.println("[stubs] media  ws://" + s.mediaAddr() + "/");
        System.out.println("[stubs] seed   " + Paths.get(seed).toAbsolutePath() + " (SMS codes are printed as [stub-sms])");
        System.out.flush();
        Thread.currentThread().join(); // stay up until killed
    }
}
