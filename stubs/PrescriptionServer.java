/*
 * Stand-in for the prescription-picture server, which cannot be had here. Not the real server:
 * a small working replacement for runs and tries on this machine.
 *
 * Run: java stubs/PrescriptionServer.java [port] [folder]   (defaults: 8090, stubs/uploads)
 *
 * POST /prescription/uploadPictures takes a multipart/form-data body, stores every "files" part
 * in the folder and answers JSON with the text fields it got and the stored pictures' URLs.
 * GET /files/<name> serves a stored picture back.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 处方图片服务端替身
 */
public class PrescriptionServer {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Path mFolder;
    private final String mBaseUrl;
    private int mCount;

    PrescriptionServer(Path folder, String baseUrl) {
        mFolder = folder;
        mBaseUrl = baseUrl;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/uploads");
        Files.createDirectories(folder);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PrescriptionServer stub = new PrescriptionServer(folder, "http://localhost:" + port);
        server.createContext("/prescription/uploadPictures", stub::upload);
        server.createContext("/files/", stub::serve);
        server.start();
        System.out.println("Prescription server on http://localhost:" + port + ", storing in " + folder.toAbsolutePath());
    }

    private synchronized void upload(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = BOUNDARY.matcher(type);
        if (!"POST".equals(exchange.getRequestMethod()) || !type.startsWith("multipart/form-data") || !boundary.find()) {
            answer(exchange, 400, "{\"code\":400,\"message\":\"a multipart/form-data POST is expected\"}");
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new LinkedHashMap<>();
        List<String> urls = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            int dataStart = headersEnd + 4;
            int dataEnd = next - 2;
            Matcher name = NAME.matcher(headers);
            Matcher fileName = FILE_NAME.matcher(headers);
            if (fileName.find() && name.find() && "files".equals(name.group(1))) {
                String stored = (++mCount) + "_" + Paths.get(fileName.group(1)).getFileName();
                Files.write(mFolder.resolve(stored), Arrays.copyOfRange(body, dataStart, dataEnd));
                urls.add(mBaseUrl + "/files/" + stored);
            } else if (name.find(0)) {
                fields.put(name.group(1), new String(body, dataStart, dataEnd - dataStart, StandardCharsets.UTF_8));
            }
            start = next;
        }
        StringBuilder json = new StringBuilder("{\"code\":0,\"fields\":{");
        fields.forEach((key, value) -> json.append(quote(key)).append(':').append(quote(value)).append(','));
        json.setLength(json.length() - (fields.isEmpty() ? 0 : 1));
        json.append("},\"urls\":[");
        urls.forEach(url -> json.append(quote(url)).append(','));
        json.setLength(json.length() - (urls.isEmpty() ? 0 : 1));
        answer(exchange, 200, json.append("]}").toString());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Path file = mFolder.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (!Files.isRegularFile(file)) {
            answer(exchange, 404, "{\"code\":404}");
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }
}
