/*
 * Wraps one private SharedPreferences file named user_data as a lazily created singleton, with a
 * typed getter and setter for each stored user or device field. Each setter opens a fresh editor
 * and calls commit, so the value is written before the setter returns. Getters return an empty
 * string or 0 for a key that was never written, so callers cannot tell an unset value from a
 * stored empty string or 0. App.context1 must be set before the first getInstance call, because
 * the constructor reads preferences through it.
 */
package com.evvalin.skip.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvalin.skip.app.App;

public class Bendicache {

    public static final String FILE_NAME = "user_data";

    private SharedPreferences sharedPreferences;
    /**
     * Editor created once in the constructor and used only by clear; the setters each open their
     * own editor.
     */
    private final SharedPreferences.Editor editor;
    /**
     * Shared instance built by getInstance on first use.
     */
    private static Bendicache spUtils;

    private String image;

    /**
     * The constructor is public, so a separate instance can still be built; any instance reads and
     * writes the same user_data file.
     */
    public Bendicache() {

        sharedPreferences = App.context1.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    public static Bendicache getInstance() {

        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (spUtils == null) {
            synchronized (Bendicache.class) { //保证异步处理安全操作
                if (spUtils == null) {
                    spUtils = new Bendicache();
                }
            }
        }
        return spUtils;
    }

    public void clear() {
        // Clearing then committing removes every key in user_data, including all values written by
        // the setters below.
        editor.clear();
        editor.commit();
    }


    public void setmac(String mac) {
        // commit writes to storage on the calling thread before returning.
        sharedPreferences.edit().putString("mac", mac).commit();
    }

    public String getmac() {
        return sharedPreferences.getString("mac", "");
    }

    public void setxinlv(int xinlv) {
        sharedPreferences.edit().putInt("xinlv", xinlv).commit();
    }

    public int getxinlv() {
        // Returns 0 when no xinlv value has been stored.
        return sharedPreferences.getInt("xinlv", 0);
    }

    public void setdianliang(int dianliang) {
        sharedPreferences.edit().putInt("dianliang", dianliang).commit();
    }

    public int getdianliang() {
        return sharedPreferences.getInt("dianliang", 0);
    }

    public void settiwen(String tiwen) {
        sharedPreferences.edit().putString("tiwen", tiwen).commit();
    }

    public String gettiwen() {
        return sharedPreferences.getString("tiwen", "");
    }

    public void setbangding(String bangding) {
        sharedPreferences.edit().putString("bangding", bangding).commit();
    }

    public String getbangding() {
        return sharedPreferences.getString("bangding", "");
    }

    public void setshouhuan(String shouhuan) {
        sharedPreferences.edit().putString("shouhuan", shouhuan).commit();
    }

    public String getshouhuan() {
        return sharedPreferences.getString("shouhuan", "");
    }

    public void setsuoyin(int suoyin) {
        sharedPreferences.edit().putInt("suoyin", suoyin).commit();
    }

    public int getsuoyin() {
        return sharedPreferences.getInt("suoyin", 0);
    }

    public void setid(String id) {
        sharedPreferences.edit().putString("id", id).commit();
    }

    /**
     * Reads the key "id" written by setid; an empty string means none is stored.
     */
    public String geid() {
        return sharedPreferences.getString("id", "");
    }

    public void setuser(int userid) {
        sharedPreferences.edit().putInt("userid", userid).commit();
    }

    /**
     * Returns 0 when no user id has been stored.
     */
    public int getuser() {
        return sharedPreferences.getInt("userid", 0);
    }

    public void setname(String name) {
        sharedPreferences.edit().putString("name", name).commit();
    }

    public String getname() {
        return sharedPreferences.getString("name", "");
    }
    public void setbiaoshi(String biaoshi){
        sharedPreferences.edit().putString("biaoshi", biaoshi).commit();
    }
    public String getbiaoshi(){
        return sharedPreferences.getString("biaoshi", "");
    }
    public void setfinish(String finish){
        sharedPreferences.edit().putString("finish", finish).commit();
    }
    public String getfinish(){
        return sharedPreferences.getString("finish", "");
    }
    public void setage(String age){
        sharedPreferences.edit().putString("age", age).commit();
    }
    public String getage(){
        return sharedPreferences.getString("age", "");
    }
    public void setsex1(int sex1){
        sharedPreferences.edit().putInt("sex1", sex1).commit();
    }
    public int getsex1(){
        return sharedPreferences.getInt("sex1", 0);
    }


    public void setsearch(String s1){
        // The value is stored under the key "search", which getsearch reads back.
        sharedPreferences.edit().putString("search", s1).commit();
    }
    public String getsearch(){
        return sharedPreferences.getString("search", "");
    }



}
