/*
 * Declares a RecipeKey for each JSON field of every PneumaticCraft recipe type and groups those
 * keys into the RecipeSchema objects the plugin registers. Each key pairs a component, which
 * converts the value, with the field name written to the recipe JSON. Keys for the same field are
 * declared once per schema, each with its own prefix, so every schema is self-contained. Keys
 * marked defaultOptional may be left out of a recipe.
 */
package dev.dralalix.kubejspnc6;

import dev.latvian.mods.kubejs.item.InputItem;
import dev.latvian.mods.kubejs.item.OutputItem;
import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.component.BooleanComponent;
import dev.latvian.mods.kubejs.recipe.component.ItemComponents;
import dev.latvian.mods.kubejs.recipe.component.NumberComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.StringComponent;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;
import dev.dralalix.kubejspnc6.value.PncAmadronResourceValue;
import dev.dralalix.kubejspnc6.value.PncFluidValue;
import dev.dralalix.kubejspnc6.value.PncTemperatureValue;

public interface PncSchemas {
    RecipeKey<InputItem[]> PC_INPUTS = new RecipeKey<>(PncComponents.STACKED_ITEM_ARRAY, "inputs");
    RecipeKey<Float> PC_PRESSURE = new RecipeKey<>(NumberComponent.FLOAT, "pressure");
    RecipeKey<OutputItem[]> PC_RESULTS = new RecipeKey<>(ItemComponents.OUTPUT_ARRAY, "results");
    /**
     * Results come first in this argument order, ahead of inputs and pressure. uniqueOutputArrayId
     * derives the recipe id from the results array.
     */
    RecipeSchema PRESSURE_CHAMBER = new RecipeSchema(PC_RESULTS, PC_INPUTS, PC_PRESSURE).uniqueOutputArrayId(PC_RESULTS);

    RecipeKey<InputItem> EC_INPUT = new RecipeKey<>(PncComponents.STACKED_ITEM, "input");
    RecipeKey<Integer> EC_LOSS_RATE = new RecipeKey<>(NumberComponent.INT, "loss_rate");
    RecipeKey<OutputItem[]> EC_RESULTS = new RecipeKey<>(ItemComponents.OUTPUT_ARRAY, "results");
    /**
     * Same layout as the pressure chamber, with a single stacked input and an integer loss_rate
     * instead of a pressure.
     */
    RecipeSchema EXPLOSION_CRAFTING = new RecipeSchema(EC_RESULTS, EC_INPUT, EC_LOSS_RATE).uniqueOutputArrayId(EC_RESULTS);

    RecipeKey<InputItem> AD_INPUT = new RecipeKey<>(PncComponents.STACKED_ITEM, "input");
    RecipeKey<String> AD_PROGRAM = new RecipeKey<>(StringComponent.NON_EMPTY, "program");
    RecipeKey<OutputItem> AD_RESULT = new RecipeKey<>(ItemComponents.OUTPUT, "result");
    /**
     * The assembly drill and laser schemas have the same shape and differ only in the type name
     * they are registered under. NON_EMPTY rejects a blank program string.
     */
    RecipeSchema ASSEMBLY_DRILL = new RecipeSchema(AD_RESULT, AD_INPUT, AD_PROGRAM).uniqueOutputId(AD_RESULT);

    RecipeKey<InputItem> AL_INPUT = new RecipeKey<>(PncComponents.STACKED_ITEM, "input");
    RecipeKey<String> AL_PROGRAM = new RecipeKey<>(StringComponent.NON_EMPTY, "program");
    RecipeKey<OutputItem> AL_RESULT = new RecipeKey<>(ItemComponents.OUTPUT, "result");
    RecipeSchema ASSEMBLY_LASER = new RecipeSchema(AL_RESULT, AL_INPUT, AL_PROGRAM).uniqueOutputId(AL_RESULT);

    RecipeKey<PncFluidValue> FM_INPUT1 = new RecipeKey<>(PncComponents.FLUID_INGREDIENT, "input1");
    RecipeKey<PncFluidValue> FM_INPUT2 = new RecipeKey<>(PncComponents.FLUID_INGREDIENT, "input2");
    RecipeKey<OutputItem> FM_ITEM_OUTPUT = new RecipeKey<>(ItemComponents.OUTPUT, "item_output");
    RecipeKey<Float> FM_PRESSURE = new RecipeKey<>(NumberComponent.FLOAT, "pressure");
    RecipeKey<Integer> FM_TIME = new RecipeKey<>(NumberComponent.INT, "time");
    /**
     * This optional fluid output is the last key, so a recipe can omit it after giving every
     * required argument.
     */
    RecipeKey<PncFluidValue> FM_FLUID_OUTPUT = new RecipeKey<>(PncComponents.FLUID_STACK, "fluid_output").defaultOptional();
    RecipeSchema FLUID_MIXER = new RecipeSchema(FM_INPUT1, FM_INPUT2, FM_ITEM_OUTPUT, FM_PRESSURE, FM_TIME, FM_FLUID_OUTPUT);

    RecipeKey<PncFluidValue> RF_INPUT = new RecipeKey<>(PncComponents.FLUID_INGREDIENT, "input");
    RecipeKey<PncFluidValue[]> RF_RESULTS = new RecipeKey<>(PncComponents.FLUID_STACK_ARRAY, "results");
    RecipeKey<PncTemperatureValue> RF_TEMPERATURE = new RecipeKey<>(PncComponents.TEMPERATURE, "temperature");
    /**
     * This schema is built with PncRecipeJS, so scripts can call minTemp and maxTemp on the
     * temperature key. It has no unique id call, so the recipe id is not derived from an output.
     */
    RecipeSchema REFINERY = new RecipeSchema(PncRecipeJS.class, PncRecipeJS::new, RF_INPUT, RF_RESULTS, RF_TEMPERATURE);

    /**
     * Every thermo plant key is optional. A recipe may therefore mix fluid and item inputs and
     * outputs in any combination.
     */
    RecipeKey<PncFluidValue> TP_FLUID_INPUT = new RecipeKey<>(PncComponents.FLUID_INGREDIENT, "fluid_input").defaultOptional();
    RecipeKey<InputItem> TP_ITEM_INPUT = new RecipeKey<>(PncComponents.STACKED_ITEM, "item_input").defaultOptional();
    RecipeKey<PncFluidValue> TP_FLUID_OUTPUT = new RecipeKey<>(PncComponents.FLUID_STACK, "fluid_output").defaultOptional();
    RecipeKey<OutputItem> TP_ITEM_OUTPUT = new RecipeKey<>(ItemComponents.OUTPUT, "item_output").defaultOptional();
    RecipeKey<PncTemperatureValue> TP_TEMPERATURE = new RecipeKey<>(PncComponents.TEMPERATURE, "temperature").defaultOptional();
    RecipeKey<Float> TP_PRESSURE = new RecipeKey<>(NumberComponent.FLOAT, "pressure").defaultOptional();
    RecipeKey<Float> TP_SPEED = new RecipeKey<>(NumberComponent.FLOAT, "speed").defaultOptional();
    RecipeKey<Float> TP_AIR_USE = new RecipeKey<>(NumberComponent.FLOAT, "air_use_multiplier").defaultOptional();
    RecipeKey<Boolean> TP_EXOTHERMIC = new RecipeKey<>(BooleanComponent.BOOLEAN, "exothermic").defaultOptional();
    /**
     * Like the refinery, this schema uses PncRecipeJS, so its optional temperature can also be set
     * through minTemp and maxTemp.
     */
    RecipeSchema THERMO_PLANT = new RecipeSchema(PncRecipeJS.class, PncRecipeJS::new, TP_FLUID_INPUT, TP_ITEM_INPUT, TP_FLUID_OUTPUT, TP_ITEM_OUTPUT, TP_TEMPERATURE, TP_PRESSURE, TP_SPEED, TP_AIR_USE, TP_EXOTHERMIC);

    RecipeKey<PncFluidValue> HFC_INPUT = new RecipeKey<>(PncComponents.FLUID_INGREDIENT, "input");
    RecipeKey<Integer> HFC_MAX_TEMP = new RecipeKey<>(NumberComponent.INT, "max_temp");
    RecipeKey<OutputItem> HFC_RESULT = new RecipeKey<>(ItemComponents.OUTPUT, "result");
    /**
     * The recipe id is derived from the single result item.
     */
    RecipeSchema HEAT_FRAME_COOLING = new RecipeSchema(HFC_INPUT, HFC_MAX_TEMP, HFC_RESULT).uniqueOutputId(HFC_RESULT);

    RecipeKey<PncFluidValue> FQ_FLUID = new RecipeKey<>(PncComponents.FLUID_INGREDIENT, "fluid");
    RecipeKey<Integer> FQ_AIR_PER_BUCKET = new RecipeKey<>(NumberComponent.INT, "air_per_bucket");
    RecipeKey<Float> FQ_BURN_RATE = new RecipeKey<>(NumberComponent.FLOAT, "burn_rate");
    /**
     * Only the fluid is an ingredient, and there is no output to derive an id from.
     */
    RecipeSchema FUEL_QUALITY = new RecipeSchema(FQ_FLUID, FQ_AIR_PER_BUCKET, FQ_BURN_RATE);

    RecipeKey<String> HP_BLOCK = new RecipeKey<>(StringComponent.NON_EMPTY, "block");
    RecipeKey<Integer> HP_TEMPERATURE = new RecipeKey<>(NumberComponent.INT, "temperature");
    /**
     * These two field names are in camelCase, unlike the snake_case names elsewhere. The strings
     * are written as JSON keys, so they must stay exactly as given.
     */
    RecipeKey<Double> HP_THERMAL_RESISTANCE = new RecipeKey<>(NumberComponent.DOUBLE, "thermalResistance").defaultOptional();
    RecipeKey<Integer> HP_HEAT_CAPACITY = new RecipeKey<>(NumberComponent.INT, "heatCapacity").defaultOptional();
    RecipeSchema HEAT_PROPERTIES = new RecipeSchema(HP_BLOCK, HP_TEMPERATURE, HP_THERMAL_RESISTANCE, HP_HEAT_CAPACITY);

    RecipeKey<String> AM_ID = new RecipeKey<>(StringComponent.NON_EMPTY, "id");
    RecipeKey<PncAmadronResourceValue> AM_INPUT = new RecipeKey<>(PncComponents.AMADRON_RESOURCE, "input");
    RecipeKey<PncAmadronResourceValue> AM_OUTPUT = new RecipeKey<>(PncComponents.AMADRON_RESOURCE, "output");
    RecipeKey<Integer> AM_LEVEL = new RecipeKey<>(NumberComponent.INT, "level");
    RecipeKey<Boolean> AM_STATIC = new RecipeKey<>(BooleanComponent.BOOLEAN, "static");
    /**
     * The id is required and must not be blank. Input and output both use the amadron resource
     * component.
     */
    RecipeSchema AMADRON = new RecipeSchema(AM_ID, AM_INPUT, AM_OUTPUT, AM_LEVEL, AM_STATIC);
}
