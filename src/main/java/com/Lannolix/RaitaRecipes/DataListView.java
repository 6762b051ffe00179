package com.Lannolix.RaitaRecipes;

/**
 * One recipe: its name, its ingredients (samagari) and its method (rit).
 */
public class DataListView {
    /**
     * Filled from the recipes table columns of the same names.
     */
    public String name;
    public String samagari;
    public String rit;
}
