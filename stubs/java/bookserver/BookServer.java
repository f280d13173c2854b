/*
 * Stand-in for the app's book server, which can't be had here: a small HTTP server on the JDK's
 * own com.sun.net.httpserver, listening on 127.0.0.1. Every answer is computed from the data file
 * stubs/data/books.json (books, their chapters and text, two book sources) and the placeholder
 * covers beside it, in the shapes the app's pojo classes read. Feedback posts are kept in memory.
 * Run alone: mvn -q exec:java -Dexec.mainClass=bookserver.BookServer -Dexec.args=8900
 */
package bookserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class BookServer {
    /** Section and rank types 3 to 7 are these categories; 1 is the recommended books, 2 the finished, 8 all by update time. */
    private static final List<String> CATEGORIES = Arrays.asList("现代言情", "古代情缘", "灵异爱情", "耽美同人", "玄幻奇幻");
    private static final int[] CITY_TYPES = {1, 2, 3, 4, 5, 6, 8};

    private final HttpServer server;
    private final Data data;
    private final Gson gson = new Gson();
    /** The feedback received, newest last. */
    public final List<String> feedback = new CopyOnWriteArrayList<>();

    static class Data {
        List<Source> sources;
        List<Book> books;
    }

    static class Source {
        int id;
        String path;
    }

    static class Book {
        long bookId;
        String title, author, categoryName, chapterStatus, ctime, descs, coverImg;
        int stype, hits;
        boolean recommend;
        List<Chapter> chapters;
    }

    static class Chapter {
        long id;
        String zname, contents;
        /** Held only as a web page: the text request answers code 1. */
        boolean web;
    }

    private BookServer(int port) throws IOException {
        try (InputStream in = BookServer.class.getResourceAsStream("/stubdata/books.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the given port of 127.0.0.1; port 0 takes a free one. */
    public static BookServer start(int port) throws IOException {
        return new BookServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address to give the app's book.server setting. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BookServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8900);
        System.out.println("book server on " + server.getUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Object answer = answer(exchange, path, query);
            if (answer instanceof byte[]) {
                send(exchange, 200, (byte[]) answer, path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8");
            } else if (answer != null) {
                send(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            } else {
                send(exchange, 404, new byte[0], "text/plain");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, new byte[0], "text/plain");
        }
    }

    private Object answer(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        switch (path) {
            case "/book/source": {
                List<Map<String, Object>> sources = new ArrayList<>();
                for (Source source : data.sources) {
                    sources.add(map("id", source.id, "url", getUrl() + source.path));
                }
                return ok(sources);
            }
            case "/total/day":
                return ok(new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()));
            case "/book/random": {
                List<Book> books = new ArrayList<>(data.books);
                Collections.shuffle(books);
                return ok(records(books.subList(0, Math.min(8, books.size()))));
            }
            case "/book/city": {
                List<Map<String, Object>> sections = new ArrayList<>();
                for (int type : CITY_TYPES) {
                    sections.add(map("type", type, "data", records(booksOfType(type))));
                }
                return ok(sections);
            }
            case "/book/rank": {
                String status = query.getOrDefault("status", "");
                List<Book> books = booksOfType(intParam(query, "type", 1)).stream()
                        .filter(b -> status.isEmpty() || status.equals(b.chapterStatus)).collect(Collectors.toList());
                return ok(page(records(books), intParam(query, "current", 1), intParam(query, "size", 10)));
            }
            case "/book/menu": {
                Book book = book(longParam(query, "bookId"));
                return book == null ? null : ok(page(menu(book, book.chapters), intParam(query, "current", 1), intParam(query, "num", 99999)));
            }
            case "/book/menu/new": {
                Book book = book(longParam(query, "bookId"));
                if (book == null) {
                    return null;
                }
                long after = longParam(query, "id");
                List<Chapter> chapters = book.chapters.stream().filter(c -> c.id > after).collect(Collectors.toList());
                return ok(page(menu(book, chapters), 1, 99999));
            }
            case "/book/new": {
                List<Map<String, Object>> news = new ArrayList<>();
                for (String bid : query.getOrDefault("bids", "").split(",")) {
                    Book book = bid.isEmpty() ? null : book(Long.parseLong(bid.trim()));
                    if (book != null) {
                        news.add(map("bookId", book.bookId, "znum", book.chapters.size(), "zcontent", last(book).zname));
                    }
                }
                return ok(news);
            }
            case "/book/content": {
                Book book = book(longParam(query, "bid"));
                Chapter chapter = book == null ? null : chapter(book, longParam(query, "id"));
                if (chapter == null) {
                    return map("code", -2, "mess", "no such chapter");
                }
                if (chapter.web) {
                    return map("code", 1, "mess", "web page only");
                }
                return ok(map("id", chapter.id, "zname", chapter.zname, "contents", chapter.contents));
            }
            case "/book/search": {
                String keyword = query.getOrDefault("keyword", "");
                List<Book> found = data.books.stream().filter(b -> !keyword.isEmpty() && (b.title.contains(keyword) || b.author.contains(keyword))).collect(Collectors.toList());
                return ok(map("records", records(found)));
            }
            case "/book/hot": {
                // the most read books, and their authors as the hot words
                List<Book> hot = data.books.stream().sorted(Comparator.comparingInt((Book b) -> b.hits).reversed()).limit(6).collect(Collectors.toList());
                return ok(map("records", records(hot), "words", hot.stream().map(b -> b.author).collect(Collectors.toList())));
            }
            case "/book/recommend": {
                // the other books, those of the book's category first, three a batch; batches go round
                Book book = book(longParam(query, "bookId"));
                if (book == null) {
                    return null;
                }
                List<Book> others = data.books.stream().filter(b -> b != book)
                        .sorted(Comparator.comparing((Book b) -> !b.categoryName.equals(book.categoryName)).thenComparing(Comparator.comparingInt((Book b) -> b.hits).reversed()))
                        .collect(Collectors.toList());
                int pages = (others.size() + 2) / 3;
                return ok(page(records(others), (intParam(query, "current", 1) - 1) % pages + 1, 3));
            }
            case "/feedback": {
                JsonObject body = gson.fromJson(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), JsonObject.class);
                feedback.add(body.get("mess").getAsString());
                return ok("感谢反馈");
            }
            default:
                return sourceFile(path);
        }
    }

    /** A book source's files: /s1/cover/2.png, and the chapter pages /s1/book/{bookId}/{chapterId}.html. */
    private Object sourceFile(String path) throws IOException {
        for (Source source : data.sources) {
            String prefix = "/" + source.path;
            if (!path.startsWith(prefix)) {
                continue;
            }
            String file = path.substring(prefix.length());
            if (file.matches("cover/\\d+\\.png")) {
                try (InputStream in = BookServer.class.getResourceAsStream("/stubdata/covers/" + file.substring(6))) {
                    return in == null ? null : readAll(in);
                }
            }
            String[] parts = file.split("[/.]");
            if (parts.length == 4 && parts[0].equals("book") && parts[3].equals("html")) {
                Book book = book(Long.parseLong(parts[1]));
                Chapter chapter = book == null || book.stype != source.id ? null : chapter(book, Long.parseLong(parts[2]));
                if (chapter != null) {
                    String html = "<html><head><title>" + book.title + "</title></head><body><div class=\"bookname\"><h1>" + chapter.zname
                            + "</h1></div><div id=\"content\">" + chapter.contents.replace("\n", "<br/>") + "</div></body></html>";
                    return html.getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private List<Book> booksOfType(int type) {
        Comparator<Book> order = type == 8 ? Comparator.comparing((Book b) -> b.ctime).reversed() : Comparator.comparingInt((Book b) -> b.hits).reversed();
        return data.books.stream().filter(b -> hasType(b, type)).sorted(order).collect(Collectors.toList());
    }

    private static boolean hasType(Book book, int type) {
        switch (type) {
            case 1:
                return book.recommend;
            case 2:
                return "END".equals(book.chapterStatus);
            case 8:
                return true;
            default:
                return CATEGORIES.indexOf(book.categoryName) + 3 == type;
        }
    }

    private Book book(long bookId) {
        return data.books.stream().filter(b -> b.bookId == bookId).findFirst().orElse(null);
    }

    private static Chapter chapter(Book book, long id) {
        return book.chapters.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    private static Chapter last(Book book) {
        return book.chapters.get(book.chapters.size() - 1);
    }

    private static List<Map<String, Object>> records(List<Book> books) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Book b : books) {
            records.add(map("bookId", b.bookId, "title", b.title, "author", b.author, "descs", b.descs, "coverImg", b.coverImg,
                    "categoryName", b.categoryName, "zcontent", last(b).zname, "chapterStatus", b.chapterStatus, "ctime", b.ctime,
                    "stype", b.stype, "znum", b.chapters.size()));
        }
        return records;
    }

    private static List<Map<String, Object>> menu(Book book, List<Chapter> chapters) {
        List<Map<String, Object>> menu = new ArrayList<>();
        for (Chapter c : chapters) {
            menu.add(map("id", c.id, "zname", c.zname, "murl", "book/" + book.bookId + "/" + c.id + ".html"));
        }
        return menu;
    }

    /** Page current (from 1) of size items, with the total. */
    private static Map<String, Object> page(List<Map<String, Object>> all, int current, int size) {
        int from = Math.min(all.size(), Math.max(0, (current - 1) * size));
        int to = (int) Math.min(all.size(), (long) from + size);
        return map("records", all.subList(from, to), "total", all.size(), "current", current, "size", size);
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", 200, "mess", "ok", "data", data);
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    private static long longParam(Map<String, String> query, String name) {
        return Long.parseLong(query.getOrDefault(name, "0"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
