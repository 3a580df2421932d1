/*
 * Declares per-section word and color storage, plus one random formatted-text getter for each
 * event section.
 */
package com.landanex.ActionWords.WordsUtil;

import java.util.ArrayList;

public interface Words {


    public String getRandomHurt();
    public String getRandomCrit();
    public String getRandomSweep();
    public String getRandomKill();
    public String getRandomWaterLand();
    public String getRandomBreed();
    public String getRandomFlick();
    public String getRandomScrape();
    public String getRandomArrow();
    public String getRandomEnchant();
    public String getRandomBucketCatch();

    /**
     * Loading code fills a section by adding entries to the list this returns.
     */
    public ArrayList<String> getWordList(String section);
    public ArrayList<String> getColorList(String section);

    public void clearAll();

    public void colorValidation();
}
