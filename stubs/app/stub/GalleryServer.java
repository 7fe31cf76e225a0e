package app.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the gallery server https://www.artquery.example/file_query, on 127.0.0.1.
 * Its pictures lie in folder/&lt;category&gt;/&lt;name&gt;.svg. GET /file_query answers
 * {"results":[...]} with one art item per picture, the category taken from its folder;
 * GET /art/&lt;category&gt;/&lt;name&gt;.svg serves the picture.
 */
public final class GalleryServer {
    private static final Pattern TITLE = Pattern.compile("<title>([^<]*)</title>");

    private final File folder;
    private final int port;
    private HttpServer server;

    public GalleryServer() {
        this(new File("stubs/gallery"), 0);
    }

    /** A port of 0 takes a free one. */
    public GalleryServer(File folder, int port) {
        this.folder = folder;
        this.port = port;
    }

    public void start() throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), this.port), 0);
        this.server.createContext("/file_query", this::answerQuery);
        this.server.createContext("/art/", this::serveArt);
        this.server.start();
    }

    public String url() {
        return base() + "/file_query";
    }

    public void stop() {
        this.server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort();
    }

    /** Every picture, keyed by its path under the folder ("category/name.svg"). */
    private Map<String, File> pictures() {
        Map<String, File> pictures = new TreeMap<>();
        File[] categories = this.folder.listFiles(File::isDirectory);
        if (categories != null) {
            for (File category : categories) {
                for (File file : category.listFiles((dir, name) -> name.endsWith(".svg"))) {
                    pictures.put(category.getName() + "/" + file.getName(), file);
                }
            }
        }
        return pictures;
    }

    private void answerQuery(HttpExchange exchange) throws IOException {
        StringBuilder json = new StringBuilder("{\"results\":[");
        for (Map.Entry<String, File> picture : pictures().entrySet()) {
            Matcher title = TITLE.matcher(Files.readString(picture.getValue().toPath()));
            String category = picture.getValue().getParentFile().getName();
            if (json.charAt(json.length() - 1) != '[') {
                json.append(',');
            }
            json.append("{\"artUrl\":").append(quote(base() + "/art/" + picture.getKey()))
                    .append(",\"svgFileName\":").append(title.find() ? quote(title.group(1)) : "null")
                    .append(",\"categoryName\":").append(quote(category))
                    .append(",\"categoryType\":").append(quote(category))
                    .append(",\"package\":").append(quote(category))
                    .append('}');
        }
        json.append("]}");
        send(exchange, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void serveArt(HttpExchange exchange) throws IOException {
        File file = pictures().get(exchange.getRequestURI().getPath().substring("/art/".length()));
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "image/svg+xml", Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Arguments: [folder] [port]; prints the /file_query url and serves until killed. */
    public static void main(String[] args) throws IOException {
        GalleryServer server = new GalleryServer(new File(args.length > 0 ? args[0] : "stubs/gallery"),
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        server.start();
        System.out.println(server.url());
    }
}
