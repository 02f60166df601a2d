// Stand-in for Minecraft/Forge, not the game: loads a mod the way Forge would.
package net.minecraftforge.fml;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import sun.misc.Unsafe;

public class ModLoader {
	/** The namespace of the mod being loaded. */
	public static String namespace = "minecraft";
	private static boolean loaded;
	private static final List<IForgeRegistry<?>> REGISTRIES = Arrays.asList(ForgeRegistries.BLOCKS,
			ForgeRegistries.ITEMS, ForgeRegistries.ENTITIES, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.BIOMES);

	/** Loads the mod once per JVM: construction, the registry events, common setup, then the client's models. */
	public static synchronized void load(Class<?> modClass) throws Exception {
		if (loaded)
			return;
		loaded = true;
		String modId = modClass.getAnnotation(Mod.class).value();
		URL modsToml = modClass.getClassLoader().getResource("META-INF/mods.toml");
		try (Scanner scanner = new Scanner(modsToml.openStream(), "UTF-8")) {
			if (!scanner.useDelimiter("\\A").next().matches("(?s).*\\bmodId\\s*=\\s*\"" + modId + "\".*"))
				throw new IllegalStateException("META-INF/mods.toml does not declare the mod " + modId);
		}
		namespace = modId;
		modClass.getConstructor().newInstance();
		List<Field> holders = objectHolders(modClass);
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Only the first four registries get a Register event, so biomes get none, while Forge
		// fires one for every registry, biomes included.
		for (IForgeRegistry<?> registry : REGISTRIES.subList(0, 4)) {
			bus.post(new RegistryEvent.Register<>(registry));
			fill(holders, unsafe);
		}
		bus.post(new FMLCommonSetupEvent());
		// This is posted even without a client, while Forge fires the model event only on the
		// client side.
		bus.post(new ModelRegistryEvent());
	}

	/** The static @ObjectHolder fields of the classes under the mod class's package in its code source. */
	private static List<Field> objectHolders(Class<?> modClass) throws Exception {
		// Only classes under the mod class's package are scanned, while Forge finds annotated
		// holders anywhere in the mod file from its scan data.
		String root = modClass.getPackage().getName().replace('.', '/');
		File source = new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<String> names = new ArrayList<>();
		if (source.isDirectory())
			try (Stream<Path> files = Files.walk(source.toPath().resolve(root))) {
				files.forEach(file -> names.add(source.toPath().relativize(file).toString().replace(File.separatorChar, '/')));
			}
		else
			try (JarFile jar = new JarFile(source)) {
				jar.stream().forEach(entry -> names.add(entry.getName()));
			}
		List<Field> holders = new ArrayList<>();
		for (String name : names)
			if (name.startsWith(root + "/") && name.endsWith(".class"))
				for (Field field : Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false,
						modClass.getClassLoader()).getDeclaredFields())
					if (field.isAnnotationPresent(ObjectHolder.class) && Modifier.isStatic(field.getModifiers()))
						holders.add(field);
		return holders;
	}

	/** Sets each holder whose entry is registered, after its class is initialised. */
	private static void fill(List<Field> holders, Unsafe unsafe) throws Exception {
		for (Field field : holders) {
			ResourceLocation name = new ResourceLocation(field.getAnnotation(ObjectHolder.class).value());
			for (IForgeRegistry<?> registry : REGISTRIES)
				if (registry.getRegistrySuperType().isAssignableFrom(field.getType()) && registry.getValue(name) != null) {
					Class.forName(field.getDeclaringClass().getName(), true, field.getDeclaringClass().getClassLoader());
					unsafe.putObjectVolatile(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field),
							registry.getValue(name));
				}
		}
	}

	/** Loads the mod named by args[0] and prints what it registered. */
	public static void main(String[] args) throws Exception {
		load(Class.forName(args[0]));
		for (IForgeRegistry<?> registry : REGISTRIES)
			for (Object entry : registry.getValues()) {
				ResourceLocation name = ((ForgeRegistryEntry<?>) entry).getRegistryName();
				if (name.toString().startsWith(namespace + ":"))
					System.out.println(registry.getRegistrySuperType().getSimpleName() + " " + name
							+ (entry instanceof Item && ((Item) entry).func_77640_w() != null
									? " in tab " + ((Item) entry).func_77640_w().func_78013_b()
									: ""));
			}
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			for (Biome.SpawnListEntry spawn : biome.func_76747_a(EntityClassification.MONSTER))
				if (spawn.field_200702_b.getRegistryName().toString().startsWith(namespace + ":"))
					System.out.println("MONSTER spawn in " + biome.getRegistryName() + ": " + spawn.field_200702_b.getRegistryName()
							+ " weight " + spawn.field_76292_a + ", " + spawn.field_76301_c + " to " + spawn.field_76299_d);
		for (EntityType<?> type : RenderingRegistry.RENDERERS.keySet())
			System.out.println("renderer for " + type.getRegistryName());
	}
}
