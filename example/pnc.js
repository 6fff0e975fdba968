// One recipe of each PneumaticCraft type, and one replaceInput over the existing pressure chamber recipe.
ServerEvents.recipes(event => {
	const pnc = event.recipes.pneumaticcraft

	pnc.pressure_chamber(['minecraft:emerald', '2x minecraft:glass'], ['4x minecraft:sand', '#forge:dusts/redstone'], 1.5)
	pnc.explosion_crafting(['2x minecraft:gunpowder', 'minecraft:flint'], '3x minecraft:gravel', 20)
	pnc.assembly_drill('minecraft:iron_bars', 'minecraft:iron_block', 'drill')
	pnc.assembly_laser('2x minecraft:glass_pane', 'minecraft:glass', 'laser')
	pnc.fluid_mixer('#forge:lava', Fluid.of('minecraft:water', 500), 'minecraft:obsidian', 1.0, 100, Fluid.of('pneumaticcraft:oil', 100))
	pnc.refinery(Fluid.of('pneumaticcraft:oil', 10), [Fluid.of('pneumaticcraft:diesel', 4), Fluid.of('pneumaticcraft:lpg', 2)], 373)
		.minTemp(400).maxTemp(600)
	pnc.thermo_plant('#forge:crude_oil', 'minecraft:coal', Fluid.of('pneumaticcraft:lubricant', 100))
		.set('pressure', 2).set('item_output', 'minecraft:charcoal').minTemp(373).maxTemp(500)
	pnc.heat_frame_cooling({fluid: 'minecraft:water', amount: 1000}, 273, 'minecraft:ice')
	pnc.fuel_quality('#forge:diesel', 1000000, 0.8)
	pnc.heat_properties('minecraft:magma_block', 1300, 500.0, 10000)
	pnc.amadron('kubejs:water_for_emeralds', 'minecraft:emerald', Fluid.of('minecraft:water', 16000), 0, false)

	event.replaceInput({type: 'pneumaticcraft:pressure_chamber'}, 'minecraft:coal', 'minecraft:charcoal')
})
