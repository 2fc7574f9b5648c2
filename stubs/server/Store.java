// Stand-in for the app's backend: the data of the server stand-in, seeded from the plain data file stubs/server/seed.json.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Each top-level array of the seed file becomes a collection of records (users now; cities,
 * flights, orders and the rest as later jobs add them). Besides the records the store keeps the
 * login sessions and the verification codes it has issued. Handlers run one at a time on it.
 *
 * The seed file is read from the system property "server.seed" when set, else from
 * stubs/server/seed.json under the working directory, else from server/seed.json on the
 * class path; each job may keep its own records in stubs/server/seed/<job>.json beside it.
 */
public final class Store {
    public static final String SEED_PROPERTY = "server.seed";
    public static final String SEED_PATH = "stubs/server/seed.json";

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Map<String, String>> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();

    private Store() {
    }

    static Store load() {
        Store store = new Store();
        for (JsonObject seed : readSeeds()) {
            store.add(seed);
        }
        for (JsonObject user : store.collection("users")) {
            if (user.has("password") && !user.get("password").isJsonNull()) {
                user.addProperty("password", md5(user.get("password").getAsString()));
            }
        }
        // a seeded order's age in minutes ("minutesAgo") becomes its updateTime, counted from the start
        for (JsonObject order : store.collection("orders")) {
            if (order.has("minutesAgo")) {
                order.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                        .format(new Date(System.currentTimeMillis() - order.remove("minutesAgo").getAsLong() * 60000L)));
            }
        }
        return store;
    }

    private void add(JsonObject seed) {
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (!entry.getValue().isJsonArray()) {
                continue;
            }
            List<JsonObject> records = collection(entry.getKey());
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                if (element.isJsonObject()) {
                    records.add(copy(element.getAsJsonObject()));
                }
            }
        }
    }

    /** The seed file, then each *.json of the "seed" folder beside it (one a job), by name. */
    private static List<JsonObject> readSeeds() {
        List<JsonObject> seeds = new ArrayList<>();
        seeds.add(readSeed());
        String configured = System.getProperty(SEED_PROPERTY);
        File[] files = new File(new File(configured != null ? configured : SEED_PATH).getAbsoluteFile().getParentFile(), "seed")
                .listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                try {
                    seeds.add(parse(new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)));
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read the seed file " + file, e);
                }
            }
        }
        return seeds;
    }

    private static JsonObject readSeed() {
        String configured = System.getProperty(SEED_PROPERTY);
        File file = new File(configured != null ? configured : SEED_PATH);
        try {
            if (file.isFile()) {
                return parse(new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8));
            }
            InputStream in = Store.class.getResourceAsStream("/server/seed.json");
            if (in != null) {
                return parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the seed file " + file, e);
        }
        throw new IllegalStateException("No seed file: " + file.getAbsolutePath() + " (set -D" + SEED_PROPERTY + ")");
    }

    private static JsonObject parse(Reader reader) throws IOException {
        try (Reader in = reader) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    static JsonObject copy(JsonObject object) {
        return new JsonParser().parse(object.toString()).getAsJsonObject();
    }

    /** The records of a collection, created empty when the seed has none. */
    public synchronized List<JsonObject> collection(String name) {
        List<JsonObject> records = collections.get(name);
        if (records == null) {
            records = new ArrayList<>();
            collections.put(name, records);
        }
        return records;
    }

    /** The first record whose field equals the value, or null. */
    public synchronized JsonObject find(String collection, String field, String value) {
        for (JsonObject record : collection(collection)) {
            if (value != null && record.has(field) && !record.get(field).isJsonNull()
                    && value.equals(record.get(field).getAsString())) {
                return record;
            }
        }
        return null;
    }

    /** One more than the largest numeric "id" in the collection (10001 for an empty one). */
    public synchronized String nextId(String collection) {
        long max = 10000;
        for (JsonObject record : collection(collection)) {
            if (record.has("id")) {
                try {
                    max = Math.max(max, Long.parseLong(record.get("id").getAsString()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return String.valueOf(max + 1);
    }

    // ---- sessions ----

    /** Opens a session for the user and returns its token. */
    public synchronized String openSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    /** The user of the token, or null when the token is unknown or closed. */
    public synchronized JsonObject sessionUser(String token) {
        String userId = token == null ? null : sessions.get(token);
        return userId == null ? null : find("users", "id", userId);
    }

    public synchronized void closeSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    public synchronized void closeSessionsOf(String userId) {
        Iterator<Map.Entry<String, String>> it = sessions.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue().equals(userId)) {
                it.remove();
            }
        }
    }

    // ---- verification codes ----

    /** Issues a fresh random 6-digit code for the phone and purpose, replacing an earlier one. */
    public synchronized String issueCode(String purpose, String phone) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        String key = phoneKey(phone);
        codeMap(purpose).put(key, code);
        lastCodes.put(key, code);
        return code;
    }

    /** True when the code is the one issued to the phone for the purpose. */
    public synchronized boolean checkCode(String purpose, String phone, String code) {
        String issued = codeMap(purpose).get(phoneKey(phone));
        return issued != null && issued.equals(code == null ? null : code.trim());
    }

    /** The phone the code was issued to for the purpose, or null. */
    public synchronized String phoneOfCode(String purpose, String code) {
        if (code == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : codeMap(purpose).entrySet()) {
            if (entry.getValue().equals(code.trim())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** A code is good for one use. */
    public synchronized void useCode(String purpose, String phone) {
        codeMap(purpose).remove(phoneKey(phone));
    }

    public synchronized String lastCode(String phone) {
        return phone == null ? null : lastCodes.get(phoneKey(phone));
    }

    private Map<String, String> codeMap(String purpose) {
        Map<String, String> map = codes.get(purpose);
        if (map == null) {
            map = new HashMap<>();
            codes.put(purpose, map);
        }
        return map;
    }

    // ---- helpers ----

    /** A phone number as the store keys it: its digits only. */
    public static String phoneKey(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    /** The MD5 of the text as lowercase hex, the form in which the app sends passwords. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    public static String daysFromNow(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + days * 24L * 3600L * 1000L));
    }
}
