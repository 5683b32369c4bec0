/*
 * Holds a fixed table of nine sniper rifle entries, built with Weapon.Builder during class
 * initialisation into one shared static array. The layout matches the shotgun table, but every
 * entry here uses the bullet2 and empty2 drawables. The sound passed to setSelectedSound varies
 * per entry among reload1, reload2, reload3 and shotgun_reload. The empty sound stays empty_shot
 * for all nine.
 */
package com.torvetor.gunsound;

/**
 * Serves only as a holder for the static weapons table; it has no constructor logic, instance
 * fields or methods.
 */
public class RifleData_snippergun {
	/**
	 * Order defines each entry's index: the Walther WA 2000 is index 0 and the SR-25 is index 8,
	 * so inserting an entry near the top moves every later rifle up by one. Each rifle's fire
	 * sound is given twice, once inside a one-element fightSounds array and once as the ring
	 * sound, so replacing a sound means changing both calls. The setDanrongId values are strings,
	 * such as "10" for the SR-25, and nothing here checks them. The selected sound must be chosen
	 * per entry, since it is not the same across the table.
	 */
	public static Weapon[] weapons = { 
		new Weapon.Builder().setWeaponName("Walther WA 2000").setImgRes(R.drawable.sniperrifle_wa2000)
		.setIconResId(R.drawable.sniperrifle_wa2000_icon).setBulletResId(R.drawable.bullet2)
		.setEybulletResId(R.drawable.empty2).setDanrongId("6")
		.setFightSounds(new int[]{R.raw.wa2000_fire}).setRingSound(R.raw.wa2000_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload3)
		.create(),
		new Weapon.Builder().setWeaponName("M21").setImgRes(R.drawable.sniperrifle_m21)
		.setIconResId(R.drawable.sniperrifle_m21_icon).setBulletResId(R.drawable.bullet2)
		.setEybulletResId(R.drawable.empty2).setDanrongId("5")
		.setFightSounds(new int[]{R.raw.m21_fire}).setRingSound(R.raw.m21_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload2)
		.create(),
		new Weapon.Builder().setWeaponName("PGM Hécate II").setImgRes(R.drawable.sniperrifle_pgmhecate2)
		.setIconResId(R.drawable.sniperrifle_pgmhecate2_icon).setBulletResId(R.drawable.bullet2)
		.setEybulletResId(R.drawable.empty2).setDanrongId("8")
		.setFightSounds(new int[]{R.raw.hecate_fire}).setRingSound(R.raw.hecate_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload2)
		.create(),
		new Weapon.Builder().setWeaponName("FN Ballista").setImgRes(R.drawable.sniperrifle_ballista)
		.setIconResId(R.drawable.sniperrifle_ballista_icon).setBulletResId(R.drawable.bullet2)
		.setEybulletResId(R.drawable.empty2).setDanrongId("6")
		.setFightSounds(new int[]{R.raw.ballista_fire}).setRingSound(R.raw.ballista_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload1)
		.create(),
		new Weapon.Builder().setWeaponName("CheyTac M200").setImgRes(R.drawable.sniperrifle_cheytacm200)
		.setIconResId(R.drawable.sniperrifle_cheytacm200_icon).setBulletResId(R.drawable.bullet2)
		.setEybulletResId(R.drawable.empty2).setDanrongId("7")
		.setFightSounds(new int[]{R.raw.cheytacm200_fire}).setRingSound(R.raw.cheytacm200_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload1)
		.create(),
		new Weapon.Builder().setWeaponName("DSR-50").setImgRes(R.drawable.sniperrifle_dsr50)
		.setIconResId(R.drawable.sniperrifle_dsr50_icon).setBulletResId(R.drawable.bullet2)
		.setEybulletResId(R.drawable.empty2).setDanrongId("3")
		.setFightSounds(new int[]{R.raw.dsr50_fire}).setRingSound(R.raw.dsr50_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload2)
		.create(),
		new Weapon.Builder().setWeaponName("Heckler & Koch PSG1").setImgRes(R.drawable.sniperrifle_psg1)
		.setIconResId(R.drawable.sniperrifle_psg1_icon).setBulletResId(R.drawable.bullet2)
		.setEybulletResId(R.drawable.empty2).setDanrongId("5")
		.setFightSounds(new int[]{R.raw.psg1_fire}).setRingSound(R.raw.psg1_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.shotgun_reload)
		.create(),
		new Weapon.Builder().setWeaponName("Steyr Scout").setImgRes(R.drawable.sniperrifle_scout)
		.setIconResId(R.drawable.sniperrifle_scout_icon).setBulletResId(R.drawable.bullet2)
		.setEybulletResId(R.drawable.empty2).setDanrongId("4")
		.setFightSounds(new int[]{R.raw.scout_fire}).setRingSound(R.raw.scout_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload2)
		.create(),
		new Weapon.Builder().setWeaponName("SR-25").setImgRes(R.drawable.sniperrifle_sr25)
		.setIconResId(R.drawable.sniperrifle_sr25_icon).setBulletResId(R.drawable.bullet2)
		.setEybulletResId(R.drawable.empty2).setDanrongId("10")
		.setFightSounds(new int[]{R.raw.sr25_fire}).setRingSound(R.raw.sr25_fire)
		.setEmptySound(R.raw.empty_shot).setSelectedSound(R.raw.reload2)
		.create()
	};
}
