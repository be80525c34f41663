// Part of the shop backend stand-in (see ShopServer): the app's version check and its APK file.
package shopserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class UpdateRoutes {

    static void register(ShopServer server) {
        // code 1: no update, 2: update, 3: forced (the sent version is below the minimum supported one)
        server.route("GET", "api/app/version", false, request -> {
            JsonObject version = server.data.getAsJsonObject("version");
            String current = request.query.getOrDefault("versionName", "");
            String newest = version.get("newest").getAsString();
            int code = compare(current, version.get("minimum").getAsString()) < 0 ? 3
                    : compare(current, newest) < 0 ? 2 : 1;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("code", code);
            bean.put("versionName", newest);
            bean.put("content", version.get("content").getAsString());
            bean.put("url", "http://" + request.headers.get("host") + "/api/app/apk/" + version.get("apk").getAsString());
            return bean;
        });
        // the APK named in the data: a zip whose one entry names the version
        server.route("GET", "api/app/apk/{name}", false, request -> {
            JsonObject version = server.data.getAsJsonObject("version");
            if (!version.get("apk").getAsString().equals(request.params.get("name"))) {
                throw new ShopServer.ApiError("404", "没有这个安装包");
            }
            return new ShopServer.RawFile(apk(version.get("newest").getAsString()), "application/vnd.android.package-archive");
        });
    }

    /** Compares dotted versions part by part as numbers; a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[i]);
        } catch (NumberFormatException e) {
            throw new ShopServer.ApiError("400", "版本号格式不正确: " + String.join(".", parts));
        }
    }

    private static byte[] apk(String versionName) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(versionName.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
