// Stand-in for the device's media provider (authority "media", the MediaStore tables audio, video
// and images), which Robolectric lacks. It indexes the files of the folder that the system property
// "media.dir" names and of the external storage (where the app saves), as the media scanner would:
// kind, duration, size and picture size come from the file itself through Debian's ffprobe. Queries,
// inserts, updates and deletes run as SQL on an in-memory table per kind. The host registers it.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Deleting a row here leaves the file on disk, so the next query's scan finds the file and adds
 * its row again, unlike the device's media provider, which removes the file along with the row.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String[] KINDS = {"audio", "video", "images"};
    private static final Map<String, Info> PROBED = new ConcurrentHashMap<>();
    private SQLiteDatabase db;
    /** Files that are no media, by path, with the version (time and size) found so. */
    private final Map<String, String> skipped = new HashMap<>();

    /** What ffprobe tells of one media file; kind is "audio", "video", "images" or null. */
    public static class Info {
        public String kind;
        public long durationMs;
        public long bitRate;
        public int width;
        public int height;
        String title;
        String artist;
        String album;
        String year;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String kind : KINDS) {
            db.execSQL("CREATE TABLE " + kind + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                    + " _display_name TEXT, title TEXT, title_key TEXT, artist TEXT, album TEXT, album_id INTEGER,"
                    + " year INTEGER, mime_type TEXT, duration INTEGER, _size INTEGER, width INTEGER, height INTEGER,"
                    + " bitrate INTEGER, date_added INTEGER, date_modified INTEGER, is_ringtone INTEGER,"
                    + " is_notification INTEGER, is_alarm INTEGER, is_music INTEGER)");
        }
        return true;
    }

    /** The folders indexed: "media.dir" (if set) and the external storage with its public folders. */
    private static List<File> roots() {
        List<File> roots = new ArrayList<>();
        String dir = System.getProperty("media.dir");
        if (dir != null && !dir.isEmpty()) {
            roots.add(new File(dir));
        }
        roots.add(Environment.getExternalStorageDirectory());
        File shared = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getParentFile();
        if (!roots.contains(shared)) {
            roots.add(shared);
        }
        return roots;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        if (table == null) {
            return null;
        }
        scan();
        return db.query(table, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        if (table == null) {
            return null;
        }
        long id = db.insert(table, null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = table(uri);
        return table == null ? 0 : db.update(table, values, where(uri, selection), selectionArgs);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        return table == null ? 0 : db.delete(table, where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // This stub returns null for every URI, unlike the device's media provider, which gives a
        // MIME type for its media URIs, such as vnd.android.cursor.dir/audio for an audio list.
        return null;
    }

    /** content://media/VOLUME/KIND/media[/ID]: the table of KIND, or null for other paths. */
    private static String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 3 || !"media".equals(segments.get(2))) {
            return null;
        }
        for (String kind : KINDS) {
            if (kind.equals(segments.get(1))) {
                return kind;
            }
        }
        return null;
    }

    private static String where(Uri uri, String selection) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 4) {
            return selection;
        }
        String byId = "_id = " + Long.parseLong(segments.get(3));
        return selection == null || selection.isEmpty() ? byId : "(" + selection + ") AND " + byId;
    }

    /** Brings the tables up to the files: new or changed files are probed, rows of gone files dropped. */
    private void scan() {
        Map<String, String> seen = new HashMap<>();
        for (File root : roots()) {
            walk(root, seen);
        }
        for (String kind : KINDS) {
            try (Cursor c = db.query(kind, new String[]{"_id", "_data", "date_modified", "_size"}, null, null, null, null, null)) {
                while (c.moveToNext()) {
                    String path = c.getString(1);
                    String version = seen.get(path);
                    if (path == null || !new File(path).isFile()) {
                        db.delete(kind, "_id = ?", new String[]{c.getString(0)});
                    } else if (version != null && version.equals(c.getLong(2) + ":" + c.getLong(3))) {
                        seen.remove(path);
                    } else if (version != null) {
                        db.delete(kind, "_id = ?", new String[]{c.getString(0)});
                    }
                }
            }
        }
        for (Map.Entry<String, String> entry : seen.entrySet()) {
            if (entry.getValue().equals(skipped.get(entry.getKey()))) {
                continue;
            }
            File file = new File(entry.getKey());
            Info info = probe(file);
            if (info.kind == null) {
                skipped.put(entry.getKey(), entry.getValue());
                continue;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String title = info.title != null ? info.title : dot > 0 ? name.substring(0, dot) : name;
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("_display_name", name);
            values.put("title", title);
            values.put("title_key", title.toLowerCase());
            values.put("artist", info.artist);
            values.put("album", info.album);
            values.put("year", info.year);
            values.put("mime_type", info.kind.replace("images", "image") + "/" + name.substring(dot + 1).toLowerCase());
            values.put("duration", info.durationMs);
            values.put("_size", file.length());
            values.put("width", info.width);
            values.put("height", info.height);
            values.put("bitrate", info.bitRate);
            values.put("date_added", file.lastModified() / 1000);
            values.put("date_modified", file.lastModified() / 1000);
            values.put("is_music", "audio".equals(info.kind) ? 1 : 0);
            db.insert(info.kind, null, values);
        }
    }

    private static void walk(File dir, Map<String, String> seen) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, seen);
            } else if (file.isFile()) {
                seen.put(file.getAbsolutePath(), file.lastModified() / 1000 + ":" + file.length());
            }
        }
    }

    /** Probes the file with ffprobe (once per version of the file); kind null when it is no media. */
    public static Info probe(File file) {
        String key = file.getAbsolutePath() + ":" + file.lastModified() + ":" + file.length();
        Info info = PROBED.get(key);
        if (info != null) {
            return info;
        }
        info = new Info();
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-of", "json", "-show_entries",
                    "format=duration,format_name,bit_rate:format_tags"
                            + ":stream=codec_type,width,height:stream_disposition=attached_pic",
                    file.getAbsolutePath()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            StringBuilder out = new StringBuilder();
            try (Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
                char[] buffer = new char[4096];
                int n;
                while ((n = reader.read(buffer)) > 0) {
                    out.append(buffer, 0, n);
                }
            }
            if (process.waitFor() == 0) {
                read(JsonParser.parseString(out.toString()).getAsJsonObject(), info);
            }
        } catch (Exception e) {
            info.kind = null;
        }
        PROBED.put(key, info);
        return info;
    }

    private static void read(JsonObject json, Info info) {
        JsonObject format = json.has("format") ? json.getAsJsonObject("format") : new JsonObject();
        String formatName = text(format, "format_name");
        boolean picture = formatName != null && (formatName.endsWith("_pipe") || formatName.equals("image2") || formatName.equals("gif"));
        boolean audio = false;
        boolean video = false;
        JsonArray streams = json.has("streams") ? json.getAsJsonArray("streams") : new JsonArray();
        for (JsonElement element : streams) {
            JsonObject stream = element.getAsJsonObject();
            String type = text(stream, "codec_type");
            JsonObject disposition = stream.getAsJsonObject("disposition");
            boolean cover = disposition != null && disposition.has("attached_pic") && disposition.get("attached_pic").getAsInt() == 1;
            if ("audio".equals(type)) {
                audio = true;
            } else if ("video".equals(type) && !cover && !video) {
                video = true;
                info.width = stream.has("width") ? stream.get("width").getAsInt() : 0;
                info.height = stream.has("height") ? stream.get("height").getAsInt() : 0;
            }
        }
        info.kind = picture && video ? "images" : video ? "video" : audio ? "audio" : null;
        String duration = text(format, "duration");
        info.durationMs = duration == null || picture ? 0 : Math.round(Double.parseDouble(duration) * 1000);
        String bitRate = text(format, "bit_rate");
        info.bitRate = bitRate == null ? 0 : Long.parseLong(bitRate);
        JsonObject tags = new JsonObject();
        if (format.has("tags")) {
            for (Map.Entry<String, JsonElement> tag : format.getAsJsonObject("tags").entrySet()) {
                tags.add(tag.getKey().toLowerCase(), tag.getValue());
            }
        }
        info.title = text(tags, "title");
        info.artist = text(tags, "artist");
        info.album = text(tags, "album");
        String date = text(tags, "date");
        info.year = date != null && date.length() >= 4 ? date.substring(0, 4) : null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
