/*
 * Gives Gson the generic ArrayList<String> type, which erasure would otherwise lose.
 */
package com.garmelio.audiomemosnotes.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CategoryListToken extends TypeToken<ArrayList<String>> {}
