/*
 * Holds a fixed table of seven shotgun entries, each built once with Weapon.Builder when the class
 * is first initialised and kept in one shared static array. Every entry pairs display images with
 * sounds. All seven reuse the same bullet3 and empty3 drawables, the empty_shot sound and the
 * shotgun_reload sound. They differ only in name, pictures, fire sound and the string passed to
 * setDanrongId.
 */
package com.torvetor.gunsound;

/**
 * Has no instance state, constructor logic or methods; it is used only through the static weapons
 * table, read as RifleData_shotgun.weapons.
 */
public class RifleData_shotgun {
	/**
	 * Entries are reached by position, so reordering, inserting or removing one shifts the index
	 * of each later entry for any code that selects by index. Each entry passes its one fire sound
	 * twice: once as the single-element fightSounds array and once as the ring sound, so replacing
	 * a sound means changing both calls. setDanrongId takes text, for example "12" for the Benelli
	 * M3 Super90, not a number. The array is public and not final, so a change made anywhere is
	 * seen by every reader.
	 */
	public static Weapon[] weapons = { 
		new Weapon.Builder().setWeaponName("AA-12").setImgRes(R.drawable.shotgun_aa12)
		.setIconResId(R.drawable.shotgun_aa12_icon).setBulletResId(R.drawable.bullet3)
		.setEybulletResId(R.drawable.empty3).setDanrongId("8")
		.setFightSounds(new int[]{R.raw.aa12_fire}).setRingSound(R.raw.aa12_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.shotgun_reload)
		.create(),
		new Weapon.Builder().setWeaponName("Benelli M3 Super90").setImgRes(R.drawable.shotgun_benelli_m3_super90)
		.setIconResId(R.drawable.shotgun_benelli_m3_super90_icon).setBulletResId(R.drawable.bullet3)
		.setEybulletResId(R.drawable.empty3).setDanrongId("12")
		.setFightSounds(new int[]{R.raw.benelli_m3_super90_fire}).setRingSound(R.raw.benelli_m3_super90_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.shotgun_reload)
		.create(),
		new Weapon.Builder().setWeaponName("Browning TakeDown").setImgRes(R.drawable.shotgun_browning_takedown)
		.setIconResId(R.drawable.shotgun_browning_takedown_icon).setBulletResId(R.drawable.bullet3)
		.setEybulletResId(R.drawable.empty3).setDanrongId("4")
		.setFightSounds(new int[]{R.raw.browning_takedown_fire}).setRingSound(R.raw.browning_takedown_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.shotgun_reload)
		.create(),
		new Weapon.Builder().setWeaponName("Kel-Tec KSG").setImgRes(R.drawable.shotgun_ksg)
		.setIconResId(R.drawable.shotgun_ksg_icon).setBulletResId(R.drawable.bullet3)
		.setEybulletResId(R.drawable.empty3).setDanrongId("6")
		.setFightSounds(new int[]{R.raw.ksg_fire}).setRingSound(R.raw.ksg_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.shotgun_reload)
		.create(),
		new Weapon.Builder().setWeaponName("Remington 870").setImgRes(R.drawable.shotgun_remington870)
		.setIconResId(R.drawable.shotgun_remington870_icon).setBulletResId(R.drawable.bullet3)
		.setEybulletResId(R.drawable.empty3).setDanrongId("5")
		.setFightSounds(new int[]{R.raw.remington870_fire}).setRingSound(R.raw.remington870_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.shotgun_reload)
		.create(),
		new Weapon.Builder().setWeaponName("Franchi SPAS-12").setImgRes(R.drawable.shotgun_spas12)
		.setIconResId(R.drawable.shotgun_spas12_icon).setBulletResId(R.drawable.bullet3)
		.setEybulletResId(R.drawable.empty3).setDanrongId("6")
		.setFightSounds(new int[]{R.raw.spas12_fire}).setRingSound(R.raw.spas12_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.shotgun_reload)
		.create(),
		new Weapon.Builder().setWeaponName("W1200").setImgRes(R.drawable.shotgun_w1200)
		.setIconResId(R.drawable.shotgun_w1200_icon).setBulletResId(R.drawable.bullet3)
		.setEybulletResId(R.drawable.empty3).setDanrongId("12")
		.setFightSounds(new int[]{R.raw.w1200_fire}).setRingSound(R.raw.w1200_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.shotgun_reload)
		.create()
	};
}
