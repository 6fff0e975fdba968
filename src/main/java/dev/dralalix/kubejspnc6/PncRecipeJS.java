/*
 * Adds minTemp and maxTemp builder calls to the refinery and thermo plant schemas, which build
 * their recipes through this class. Each call sets one bound of the temperature value and keeps
 * the other.
 */
package dev.dralalix.kubejspnc6;

import dev.latvian.mods.kubejs.recipe.RecipeJS;
import dev.dralalix.kubejspnc6.value.PncTemperatureValue;

public class PncRecipeJS extends RecipeJS {
    private static final String KEY = "temperature";

    public RecipeJS minTemp(int minTemp) {
        return applyTemperature(minTemp, null);
    }

    public RecipeJS maxTemp(int maxTemp) {
        return applyTemperature(null, maxTemp);
    }

    public Object temperature() {
        return get(KEY);
    }

    /**
     * A missing bound reads as -1, and any negative bound is stored as null. Example: with min 300
     * and no max, maxTemp(500) gives min 300, max 500, and minTemp(-1) clears the minimum.
     */
    private RecipeJS applyTemperature(Integer min, Integer max) {
        PncTemperatureValue temperature = PncTemperatureValue.parse(get(KEY));
        int newMin = min != null ? min : temperature.min() == null ? -1 : temperature.min();
        int newMax = max != null ? max : temperature.max() == null ? -1 : temperature.max();
        return set(KEY, new PncTemperatureValue(newMin < 0 ? null : newMin, newMax < 0 ? null : newMax));
    }
}
