// Stand-in for the translation web service that the app calls: a small HTTP server that answers
// GET ?tl=LANGUAGE&q=TEXT in the service's response format, [[["translation","source",...]],null,"en"],
// translating English word by word from its own small table. A word it does not know comes back as
// it is. Run by hand: java -cp target/test-classes translate.TranslateServer 8080
package translate;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike a real translation service, this stub knows only the ten English words in its table and
 * only the five listed language codes, and it maps each space-separated word on its own, so
 * sentences are not rephrased. The source language it reports is always "en". An unlisted target
 * code returns the text unchanged, with runs of whitespace reduced to single spaces.
 */
public final class TranslateServer {

    private static final String[] LANGUAGES = {"en", "pt", "es", "fr", "de"};
    private static final String[][] WORDS = {
            {"good", "bom", "buenos", "bon", "guten"},
            {"morning", "dia", "días", "matin", "Morgen"},
            {"night", "noite", "noches", "nuit", "Nacht"},
            {"house", "casa", "casa", "maison", "Haus"},
            {"water", "água", "agua", "eau", "Wasser"},
            {"friend", "amigo", "amigo", "ami", "Freund"},
            {"hello", "olá", "hola", "bonjour", "hallo"},
            {"thank", "obrigado", "gracias", "merci", "danke"},
            {"my", "meu", "mi", "mon", "mein"},
            {"is", "é", "es", "est", "ist"},
    };

    private TranslateServer() {
    }

    /**
     * Starts the server on 127.0.0.1 at the port (0 for a free one).
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
            String text = query.getOrDefault("q", "");
            String translation = translate(text, query.getOrDefault("tl", "en"));
            byte[] body = ("[[[" + quote(translation) + "," + quote(text) + ",null,null,1]],null,\"en\"]")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static String translate(String text, String language) {
        int column = Arrays.asList(LANGUAGES).indexOf(language);
        StringBuilder result = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            String translated = word;
            for (String[] row : WORDS) {
                if (column >= 0 && row[0].equalsIgnoreCase(word)) {
                    translated = row[column];
                }
            }
            result.append(result.length() > 0 ? " " : "").append(translated);
        }
        return result.toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getAddress().getPort();
        System.out.println("Translation stand-in on http://127.0.0.1:" + port + "/: the system property translate.url points the app at it");
    }
}
