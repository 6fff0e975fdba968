/*
 * Holds the shared component instances that the keys in PncSchemas refer to, so every schema
 * parses a given kind of value the same way. One fluid component class serves in two modes:
 * INGREDIENT for fluid inputs and STACK for fluid outputs. Each array form is derived from its
 * base component through asArray. ALL is the list the plugin registers with KubeJS.
 */
package dev.dralalix.kubejspnc6;

import dev.latvian.mods.kubejs.item.InputItem;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.dralalix.kubejspnc6.component.PncAmadronResourceComponent;
import dev.dralalix.kubejspnc6.component.PncFluidComponent;
import dev.dralalix.kubejspnc6.component.PncTemperatureComponent;
import dev.dralalix.kubejspnc6.component.StackedItemComponent;
import dev.dralalix.kubejspnc6.value.PncFluidValue;

import java.util.List;

public interface PncComponents {
    StackedItemComponent STACKED_ITEM = new StackedItemComponent("stacked_item");
    RecipeComponent<InputItem[]> STACKED_ITEM_ARRAY = STACKED_ITEM.asArray();

    PncFluidComponent FLUID_INGREDIENT = new PncFluidComponent("fluid_ingredient", PncFluidComponent.Mode.INGREDIENT);
    RecipeComponent<PncFluidValue[]> FLUID_INGREDIENT_ARRAY = FLUID_INGREDIENT.asArray();

    PncFluidComponent FLUID_STACK = new PncFluidComponent("fluid_stack", PncFluidComponent.Mode.STACK);
    RecipeComponent<PncFluidValue[]> FLUID_STACK_ARRAY = FLUID_STACK.asArray();

    PncTemperatureComponent TEMPERATURE = new PncTemperatureComponent("temperature");
    PncAmadronResourceComponent AMADRON_RESOURCE = new PncAmadronResourceComponent("amadron_resource");

    /**
     * A new base component must be added to this list, or the plugin will never register it.
     */
    List<RecipeComponent<?>> ALL = List.of(
            STACKED_ITEM,
            FLUID_INGREDIENT,
            FLUID_STACK,
            TEMPERATURE,
            AMADRON_RESOURCE
    );
}
