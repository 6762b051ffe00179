/*
 * Opens recipes.db at version 1 and, only when the database is first created, makes one recipes
 * table and inserts a row per entry of the names array, pairing each with the samagari and rit
 * entries at the same index. getDataListView reads the rows back in insertion order and closes the
 * helper afterwards, so each call opens the database again.
 */
package com.Lannolix.RaitaRecipes;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The recipe database, filled from res/values/recipes.xml when first made.
 */
public class DbHelper extends SQLiteOpenHelper {
    private final Context context;

    public DbHelper(Context context) {
        super(context, "recipes.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE recipes (name TEXT, samagari TEXT, rit TEXT)");
        Resources res = context.getResources();
        String[] names = res.getStringArray(R.array.names);
        String[] samagari = res.getStringArray(R.array.samagari);
        String[] rit = res.getStringArray(R.array.rit);
        // Loops by the names array's length, so samagari and rit need at least as many entries; a
        // shorter one throws ArrayIndexOutOfBoundsException during creation.
        for (int i = 0; i < names.length; i++) {
            ContentValues values = new ContentValues();
            values.put("name", names[i]);
            values.put("samagari", samagari[i]);
            values.put("rit", rit[i]);
            db.insert("recipes", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every recipe in stored order, which is the order of R.array.arrayImages.
     */
    public ArrayList<DataListView> getDataListView() {
        ArrayList<DataListView> list = new ArrayList<>();
        // Ordering by rowid returns rows in insertion order, which is the names array's order, on
        // which the grids' image pairing depends.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT name, samagari, rit FROM recipes ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            DataListView recipe = new DataListView();
            recipe.name = cursor.getString(0);
            recipe.samagari = cursor.getString(1);
            recipe.rit = cursor.getString(2);
            list.add(recipe);
        }
        cursor.close();
        // The cursor is closed before the helper, and closing the helper means the next call opens
        // the database anew.
        close();
        return list;
    }
}
