/*
 * Answers the program's HTTP calls on the loopback address from a catalog read once from the
 * classpath resource /standin/catalog.json. start binds the port, records the server's own address
 * before serving, and sends every path to handle; withAddress then puts that address in front of
 * each catalog string starting with "/". A POST is read as a form whose json field is URL-decoded,
 * decoded with ApiClient.xorCipher under the key joined from HardwareInfo.getInfo, answered by
 * mode, and encoded back the same way. GET paths under /image/ get a PNG drawn from the name,
 * paths under /stream/ get the fixed tone, and anything else gets a 404.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.talnovik.jiptv.ApiClient;
import com.talnovik.jiptv.HardwareInfo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Scanner;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the provider's server, which can't be had here: it answers the program's encoded
 * form posts from stubs/data/standin/catalog.json, draws the icons and posters it names, and
 * generates a WAV tone for every stream. The activation is a licence check: every code is refused.
 *
 * Start: ProviderServer PORT (listens on 127.0.0.1).
 */
public final class ProviderServer implements HttpHandler {

    /** Every stream is the same tone, so it is made once. */
    private static final byte[] TONE = tone();

    private final JSONObject catalog;
    private String address;

    private ProviderServer() {
        InputStream in = ProviderServer.class.getResourceAsStream("/standin/catalog.json");
        catalog = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
    }

    public static HttpServer start(int port) throws IOException {
        ProviderServer handler = new ProviderServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        handler.address = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", handler);
        // A player may hold one stream open while it asks for another.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Stand-in server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static String key() {
        String key = "";
        for (int i = 0; i < 8; i++) {
            key += HardwareInfo.getInfo(i);
        }
        return key;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type;
        if ("POST".equals(exchange.getRequestMethod())) {
            String form = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            String json = URLDecoder.decode(form.substring(form.indexOf("json=") + 5).split("&")[0], "UTF-8");
            Object reply = withAddress(answer(new JSONObject(ApiClient.xorCipher(json, key()))));
            body = ApiClient.xorCipher(reply.toString(), key()).getBytes("UTF-8");
            type = "text/plain; charset=utf-8";
        } else if (path.startsWith("/image/")) {
            body = drawImage(path.substring(7).replace(".png", ""));
            type = "image/png";
        } else if (path.startsWith("/stream/")) {
            body = TONE;
            type = "audio/wav";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        // A player seeks in a stream by asking for the bytes from an offset on.
        String range = exchange.getRequestHeaders().getFirst("Range");
        // Only the start offset of a Range header is read and any end offset is dropped, so a 206
        // reply always runs to the last byte, where HTTP lets a client ask for a closed span such
        // as bytes=0-99.
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
        if (range != null) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        }
        exchange.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
        OutputStream out = exchange.getResponseBody();
        out.write(body, from, body.length - from);
        out.close();
    }

    /**
     * Picks from the catalog what the payload asks for. A mode or id it doesn't hold gives an
     * empty array.
     */
    private Object answer(JSONObject payload) {
        String mode = payload.optString("mode");
        JSONArray result = new JSONArray();
        if (mode.equals("active")) {
            return new JSONObject().put("status", 102)
                    .put("message", "The activation code " + payload.optString("code") + " is not valid")
                    .put("password", "").put("user_agent", "").put("expire", "");
        } else if (mode.equals("packages") || mode.equals("channels")) {
            return catalog.getJSONArray(mode);
        } else if (mode.equals("movies_cat") || mode.equals("music") || mode.equals("quran")) {
            for (Object o : catalog.getJSONArray("vod_categories")) {
                JSONObject category = (JSONObject) o;
                if (category.getString("mode").equals(mode) && category.getInt("parent_id") == payload.optInt("parent")) {
                    result.put(category);
                }
            }
        } else if (mode.equals("series_cat")) {
            return catalog.getJSONArray("series_categories");
        } else if (mode.equals("movies_list")) {
            for (Object o : catalog.getJSONArray("movies")) {
                JSONObject movie = (JSONObject) o;
                if (inCategory(movie, payload.optString("catid"), payload.optString("for"))) {
                    result.put(pick(movie, "id", "category_id", "stream_display_name", "stream_icon", "stream_url"));
                }
            }
        } else if (mode.equals("movies_info")) {
            JSONObject movie = find("movies", payload.optInt("movie_id"));
            if (movie != null) {
                result.put(pick(movie, "id", "plot", "cast", "duration", "rating", "genre", "trailer")
                        .put("title", movie.get("stream_display_name"))
                        .put("stream", movie.get("stream_url")).put("icon", movie.get("stream_icon")));
            }
        } else if (mode.equals("series_list")) {
            for (Object o : catalog.getJSONArray("series")) {
                JSONObject series = (JSONObject) o;
                if (inCategory(series, payload.optString("catid"), null)) {
                    result.put(pick(series, "id", "title", "icon"));
                }
            }
        } else if (mode.equals("series_details")) {
            JSONObject series = find("series", payload.optInt("series_id"));
            if (series != null) {
                return new JSONObject().put("seasons", series.get("seasons"))
                        .put("info", pick(series, "id", "title", "icon", "plot", "cast", "releaseDate", "rating"));
            }
        }
        return result;
    }

    /**
     * "all" takes every item of the section named by forSection; an id takes that category.
     */
    private boolean inCategory(JSONObject item, String catId, String forSection) {
        if (!catId.equals("all")) {
            return catId.equals("" + item.getInt("category_id"));
        }
        if (forSection == null) {
            return true;
        }
        for (Object o : catalog.getJSONArray("vod_categories")) {
            JSONObject category = (JSONObject) o;
            if (category.getInt("id") == item.getInt("category_id")) {
                return category.getString("for").equals(forSection);
            }
        }
        return false;
    }

    private JSONObject find(String list, int id) {
        for (Object o : catalog.getJSONArray(list)) {
            if (((JSONObject) o).getInt("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject pick(JSONObject item, String... keys) {
        JSONObject picked = new JSONObject();
        for (String key : keys) {
            picked.put(key, item.get(key));
        }
        return picked;
    }

    /**
     * The catalog holds paths; every string that starts with "/" gets this server's address.
     */
    private Object withAddress(Object value) {
        if (value instanceof JSONObject) {
            JSONObject copy = new JSONObject();
            for (String key : ((JSONObject) value).keySet()) {
                copy.put(key, withAddress(((JSONObject) value).get(key)));
            }
            return copy;
        }
        if (value instanceof JSONArray) {
            JSONArray copy = new JSONArray();
            for (Object o : (JSONArray) value) {
                copy.put(withAddress(o));
            }
            return copy;
        }
        if (value instanceof String && ((String) value).startsWith("/")) {
            return address + value;
        }
        return value;
    }

    /**
     * An RGB picture, with no alpha, holding the item's name.
     */
    private static byte[] drawImage(String name) throws IOException {
        BufferedImage image = new BufferedImage(180, 220, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Math.abs(name.hashCode()) % 200, 90, 140));
        g.fillRect(0, 0, 180, 220);
        g.setColor(Color.WHITE);
        g.setFont(g.getFont().deriveFont(22f));
        g.drawString(name, 10, 115);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * One minute of a 440 Hz tone, 8 kHz, 8-bit mono PCM.
     */
    private static byte[] tone() {
        int rate = 8000;
        int samples = rate * 60;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeText(out, "RIFF");
        writeInt(out, 36 + samples, 4);
        writeText(out, "WAVEfmt ");
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, rate, 4);
        writeInt(out, rate, 4);
        writeInt(out, 1, 2);
        writeInt(out, 8, 2);
        writeText(out, "data");
        writeInt(out, samples, 4);
        for (int i = 0; i < samples; i++) {
            out.write(128 + (int) (60 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return out.toByteArray();
    }

    private static void writeText(ByteArrayOutputStream out, String text) {
        for (char c : text.toCharArray()) {
            out.write(c);
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }
}
