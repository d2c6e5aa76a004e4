/*
 * Keeps simple values in SharedPreferences files, with one cached instance per file name, so
 * callers can keep each area's data in its own file and clear it separately. Writes pick a typed
 * put by the runtime type of the value. Reads pick a typed getter by the type of the default.
 * putString2File and getStringFromFile keep a large string in a file under external storage when
 * it is mounted, and in the preferences file otherwise. Both decide with the same mount check, so
 * the value is found again only if the mount state has not changed in between. The Context comes
 * from BaseApp.
 */
package com.selvetec.zbk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selvetec.zbk.common.base.BaseApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * SP工具类，用于保存一些简单数据
 */

public class SPUtil {

    /**
     * Default preferences file, used whenever getInstance gets a null or empty name.
     */
    private static final String FILE_NAME = "sputil_cache";

    /**
     * One static cache shared by all threads, holding one instance per file name. Entries are
     * added and never removed, so every later call for a name gets the same instance.
     */
    private static Map<String, SPUtil> mSPMap = new HashMap<>();

    /**
     * Preferences file this instance reads and writes. The named constructor sets it.
     */
    private SharedPreferences mSp;

    private SPUtil() {
    }

    /**
     * 构造方法
     *
     * @param fileName
     */
    private SPUtil(String fileName) {
        // MODE_PRIVATE lets only this app's user id open the file.
        mSp = getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Throws when BaseApp has no context yet. The named constructor goes through here, so
     * getInstance fails the same way in that case.
     */
    public static Context getContext() {
        if (BaseApp.getContext() == null) {
            throw new RuntimeException("---------------配置方式不对，请在AndroidManifest.xml中配置Application---------------");
        }
        return BaseApp.getContext();
    }

    /**
     * 判断是否有SD卡
     *
     * @return
     */
    private boolean isSDCardAvailable() {
        // True only for the MEDIA_MOUNTED state. A read-only mount (MEDIA_MOUNTED_READ_ONLY) gives
        // false and sends callers to the preferences fallback.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取sd卡的保存地址
     *
     * @return
     */
    private String getSDCardPath() {
        // One shared directory named "sp_cache_file" at the root of external storage. Files for
        // every key and for every instance go here, so different instances share the same files.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sp_cache_file";
    }

    /**
     * 获取SP工具实例
     * 提供两个方法 含参和不带参数，作用是SP文件分类保存，
     * 业务逻辑通过sp保存的数据需要进行功能分类，即使是同一个key，值也可以保存在不同的SP中，方便清理
     *
     * @return
     */
    public static SPUtil getInstance() {
        // The overload replaces "" with FILE_NAME. So this call, getInstance(null) and
        // getInstance("sputil_cache") all return the same instance.
        return getInstance("");
    }

    public static SPUtil getInstance(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = FILE_NAME;
        }
        // The first lookup runs without the lock. The second lookup runs under the class lock, so
        // a thread that missed and then waited for the lock reuses the instance that another
        // thread has just stored.
        SPUtil mInstance = mSPMap.get(fileName);
        if (mInstance == null) {
            // 加同步锁同一次只能一个线程
            synchronized (SPUtil.class) {
                mInstance = mSPMap.get(fileName);
                if (mInstance == null) {
                    mInstance = new SPUtil(fileName);
                    mSPMap.put(fileName, mInstance);
                }
            }
        }
        return mInstance;
    }


    /**
     * 保存数据，自动类型判断，适用于常用类型，如需扩展其他类型请自行修改
     *
     * @param key
     * @param value
     */
    public void save(@NonNull String key, Object value) {
        // Types are checked in this order. Anything else, such as a Double, is stored as its
        // toString() text, so it must be read back with a String default. A null value removes
        // the key.
        if (key != null) {
            if (value instanceof String) {
                // commit() writes to disk before it returns. Its success flag is dropped here. The
                // apply method below does the same type dispatch without waiting.
                mSp.edit().putString(key, (String) value).commit();
            } else if (value instanceof Boolean) {
                mSp.edit().putBoolean(key, (Boolean) value).commit();
            } else if (value instanceof Integer) {
                mSp.edit().putInt(key, (Integer) value).commit();
            } else if (value instanceof Long) {
                mSp.edit().putLong(key, (Long) value).commit();
            } else if (value instanceof Float) {
                mSp.edit().putFloat(key, (Float) value).commit();
            } else if (value instanceof Set) {
                // The raw set goes to putStringSet as it is. SharedPreferences keeps it as a set
                // of strings.
                mSp.edit().putStringSet(key, (Set) value).commit();
            } else {
                mSp.edit().putString(key, value == null ? null : value.toString()).commit();
            }
        }
    }

    /**
     * 保存数据，自动类型判断，适用于常用类型，如需扩展其他类型请自行修改
     *
     * @param key
     * @param value
     */
    public void apply(@NonNull String key, Object value) {
        // Same dispatch as save, but apply() updates memory at once and writes to disk in the
        // background. A get that follows sees the new value, but nothing reports a failed disk
        // write.
        if (key != null) {
            if (value instanceof String) {
                mSp.edit().putString(key, (String) value).apply();
            } else if (value instanceof Boolean) {
                mSp.edit().putBoolean(key, (Boolean) value).apply();
            } else if (value instanceof Integer) {
                mSp.edit().putInt(key, (Integer) value).apply();
            } else if (value instanceof Long) {
                mSp.edit().putLong(key, (Long) value).apply();
            } else if (value instanceof Float) {
                mSp.edit().putFloat(key, (Float) value).apply();
            } else if (value instanceof Set) {
                mSp.edit().putStringSet(key, (Set) value).apply();
            } else {
                mSp.edit().putString(key, value == null ? null : value.toString()).apply();
            }
        }
    }

    public void putString(@NonNull String key, String value) {
        // Goes through save, so the write is synchronous.
        save(key, value);
    }

    /**
     * 保存较大String数据，如需扩展其他类型请自行修改
     *
     * @param key
     * @param value
     */
    public void putString2File(String key, String value) {
        // When storage is mounted, the value goes only to the file and never into preferences.
        // Otherwise it goes only into preferences, under the raw key, using apply.
        if (isSDCardAvailable()) {
            FileOutputStream fos = null;
            try {
                // An empty key returns before any file is created. The finally block still runs
                // and finds fos null.
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                // The file name comes from MD5Util.MD5To16 of the key. So the same key always
                // reaches the same file, and a later write replaces the earlier content.
                String fileName = MD5Util.MD5To16(key);
                File file = new File(getSDCardPath(), fileName);
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }
                // Opening the stream truncates any old content. getBytes() uses the platform
                // default charset, which is the charset getStringFromFile also decodes with.
                fos = new FileOutputStream(file);
                fos.write(value.getBytes());
                fos.flush();
                fos.close();
            } catch (Exception e) {
                // Every failure is printed and swallowed, so the caller cannot tell that the value
                // was not stored.
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            apply(key, value);
        }

    }

    /**
     * @param key          键
     * @param defaultValue 默认值，会根据值的类型返回数据
     */
    public Object get(@NonNull String key, Object defaultValue) {
        // The runtime type of the default picks the getter. Example: save(k, 1.5) stores the text
        // "1.5". Then get(k, "") returns "1.5", while get(k, 1.5) matches no branch and returns
        // null.
        if (defaultValue instanceof String) {
            return mSp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return mSp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return mSp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mSp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mSp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Set) {
            return mSp.getStringSet(key, (Set) defaultValue);
        }
        // Reached for null or for any unlisted default type. It returns null without reading the
        // file.
        return null;
    }

    public String getStringFromFile(@NonNull String key) {
        if (isSDCardAvailable()) {
            // Stays "" when the key is empty, when no file exists or when reading fails.
            String resutl = "";
            FileInputStream fis = null;
            ByteArrayOutputStream stream = null;
            if (!TextUtils.isEmpty(key)) {
                try {
                    String fileName = MD5Util.MD5To16(key);
                    File file = new File(getSDCardPath(), fileName);
                    if (file.exists()) {
                        // Reads in 1024-byte chunks into memory, so the whole file is held at once
                        // before it is decoded.
                        byte[] buffer = new byte[1024];
                        stream = new ByteArrayOutputStream();
                        fis = new FileInputStream(file);
                        int len;
                        while ((len = fis.read(buffer)) != -1) {
                            stream.write(buffer, 0, len);
                        }
                        // Decodes with the platform default charset, matching getBytes() in
                        // putString2File.
                        resutl = stream.toString();
                        stream.close();
                        fis.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
            return resutl;
        } else {
            // Without mounted storage, reads the fallback that putString2File wrote under the raw
            // key. The default is "" when that key is missing.
            return (String) get(key, "");
        }
    }

    /**
     * 获取String格式的数据
     *
     * @param key      key
     * @param defValue 默认值
     * @return
     */
    public String getString(@NonNull String key, String defValue) {
        // SharedPreferences getters throw ClassCastException when the key was stored with a
        // different type.
        return mSp.getString(key, defValue);
    }

    /**
     * 获取Boolean格式的数据
     *
     * @param key      key
     * @param defValue 默认值
     * @return
     */
    public boolean getBoolean(@NonNull String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    /**
     * 获取Integer格式的数据
     *
     * @param key      key
     * @param defValue 默认值
     * @return
     */
    public int getInt(@NonNull String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    /**
     * 获取Long格式的数据
     *
     * @param key      key
     * @param defValue 默认值
     * @return
     */
    public long getLong(@NonNull String key, int defValue) {
        // The int default is widened to long.
        return mSp.getLong(key, defValue);
    }

    /**
     * 获取Float格式的数据
     *
     * @param key      key
     * @param defValue 默认值
     * @return
     */
    public float getFloat(@NonNull String key, int defValue) {
        // The int default is converted to float.
        return mSp.getFloat(key, defValue);
    }

    /**
     * 获取string set格式的数据
     *
     * @param key key
     * @return
     */
    public Set<String> getStringSet(@NonNull String key) {
        // When the key is missing, the returned default is the immutable shared empty set.
        return getStringSet(key, Collections.emptySet());
    }

    /**
     * 获取string set格式的数据
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return
     */
    public Set<String> getStringSet(@NonNull String key, @NonNull Set<String> defaultValue) {
        return mSp.getStringSet(key, defaultValue);
    }

    /**
     * 根据key删除存储的数据
     *
     * @param key
     */
    public void remove(@NonNull String key) {
        // apply() removes the key from memory at once, so contains and get see the removal right
        // away.
        mSp.edit().remove(key).apply();
    }

    /**
     * 删除全部数据
     */
    public void clearAll() {
        // Clears only this instance's preferences file. Other named files and the files under
        // getSDCardPath() are untouched.
        mSp.edit().clear().apply();
    }

    /**
     * 查询某个key是否存在
     *
     * @param key key
     * @return
     */
    public boolean contains(@NonNull String key) {
        return mSp.contains(key);
    }

    /**
     * 得到所有的配置信息
     *
     * @return Map<String, ?>
     */
    public Map<String, ?> getAll() {
        // SharedPreferences requires callers not to modify the returned map.
        return mSp.getAll();
    }


}
