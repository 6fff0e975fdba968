/*
 * Exposes custom recipe components and eleven recipe schemas to KubeJS scripts. KubeJS calls
 * registerRecipeComponents and registerRecipeSchemas on this plugin. The first registers the base
 * components listed in PncComponents.ALL. The second binds each schema from PncSchemas to a type
 * name under the pneumaticcraft namespace.
 */
package dev.dralalix.kubejspnc6;

import dev.latvian.mods.kubejs.KubeJSPlugin;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.schema.RecipeComponentFactoryRegistryEvent;
import dev.latvian.mods.kubejs.recipe.schema.RecipeNamespace;
import dev.latvian.mods.kubejs.recipe.schema.RegisterRecipeSchemasEvent;

public class KubeJSPneumaticCraftPlugin extends KubeJSPlugin {
    @Override
    public void registerRecipeComponents(RecipeComponentFactoryRegistryEvent event) {
        // Only the five base components in ALL are registered here; the array variants are not
        // registered on their own.
        for (RecipeComponent<?> component : PncComponents.ALL) {
            // Each component is keyed by its own componentType(), so two components reporting the
            // same type would collide here.
            event.register(component.componentType(), component);
        }
    }

    @Override
    public void registerRecipeSchemas(RegisterRecipeSchemasEvent event) {
        // Each name registered below joins this namespace to form a recipe type id, such as
        // pneumaticcraft:pressure_chamber.
        RecipeNamespace pnc = event.namespace("pneumaticcraft");
        pnc.register("pressure_chamber", PncSchemas.PRESSURE_CHAMBER);
        pnc.register("explosion_crafting", PncSchemas.EXPLOSION_CRAFTING);
        pnc.register("assembly_drill", PncSchemas.ASSEMBLY_DRILL);
        pnc.register("assembly_laser", PncSchemas.ASSEMBLY_LASER);
        pnc.register("fluid_mixer", PncSchemas.FLUID_MIXER);
        pnc.register("refinery", PncSchemas.REFINERY);
        pnc.register("thermo_plant", PncSchemas.THERMO_PLANT);
        pnc.register("heat_frame_cooling", PncSchemas.HEAT_FRAME_COOLING);
        pnc.register("fuel_quality", PncSchemas.FUEL_QUALITY);
        pnc.register("heat_properties", PncSchemas.HEAT_PROPERTIES);
        pnc.register("amadron", PncSchemas.AMADRON);
    }
}
