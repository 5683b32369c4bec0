/*
 * Holds the fixed launcher table that Laucher lists and Lauchershow reads by the weapon_id
 * position. Each entry uses one sound both as its single fight sound and as its ring sound. All
 * four entries share the empty_shot and launcher_reload sounds.
 */
package com.torvetor.gunsound;

/**
 * Static table of the launcher entries, built like the shotgun table. Entries are read by array
 * position; the danrong id is the number of rounds loaded at once, as a digit string.
 */
public class LaucherData {
	/**
	 * Lauchershow parses danrong with Integer.parseInt, so it must stay a plain integer: "1"
	 * reloads after every shot and "6" after six. Reordering entries changes which weapon each
	 * list row opens.
	 */
	public static Weapon[] weapons = {
		new Weapon.Builder().setWeaponName("RPG-7").setImgRes(R.drawable.launcher_rpg7)
		.setIconResId(R.drawable.launcher_rpg7_icon).setDanrongId("1")
		.setFightSounds(new int[]{R.raw.rpg7_fire}).setRingSound(R.raw.rpg7_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.launcher_reload)
		.create(),
		new Weapon.Builder().setWeaponName("M72 LAW").setImgRes(R.drawable.launcher_m72law)
		.setIconResId(R.drawable.launcher_m72law_icon).setDanrongId("1")
		.setFightSounds(new int[]{R.raw.m72law_fire}).setRingSound(R.raw.m72law_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.launcher_reload)
		.create(),
		new Weapon.Builder().setWeaponName("AT4").setImgRes(R.drawable.launcher_at4)
		.setIconResId(R.drawable.launcher_at4_icon).setDanrongId("1")
		.setFightSounds(new int[]{R.raw.at4_fire}).setRingSound(R.raw.at4_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.launcher_reload)
		.create(),
		new Weapon.Builder().setWeaponName("M32 MGL").setImgRes(R.drawable.launcher_m32)
		.setIconResId(R.drawable.launcher_m32_icon).setDanrongId("6")
		.setFightSounds(new int[]{R.raw.m32_fire}).setRingSound(R.raw.m32_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.launcher_reload)
		.create()
	};
}
