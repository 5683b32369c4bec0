/*
 * Builds the fixed table of sixteen weapons that MachineGunshow picks from using the "weapon_id"
 * intent extra. Each entry goes through Weapon.Builder, which collects a display name, a large
 * image, an icon and several raw sound resources before create() produces the Weapon. The first
 * ten entries use submachinegun_ or uzi_ drawables and the last six use machinegun_ drawables. An
 * entry's position in the array is the id that callers must pass.
 */
package com.torvetor.gunsound;

/**
 * Holds only static data and keeps no per-instance state. The array is filled by a static
 * initializer the first time the class is used, so an exception thrown inside Weapon.Builder would
 * surface at that point as an ExceptionInInitializerError.
 */
public class MachineGunData {
    /**
     * Array positions are the weapon ids. MachineGunshow reads weapons[id] directly, so valid ids
     * run from 0 (FN P90) to 15 (NEGEV), and inserting or reordering entries changes which weapon
     * every existing id opens. Each entry gives setFightSounds a one-element array holding the
     * same clip it passes to setRingSound, and all entries share R.raw.empty_shot as the empty
     * sound. The selected sound is R.raw.reload3 except for the Thompson (reload8) and the UZI
     * (reload2). The comma after the last entry is legal in a Java array initializer and adds no
     * element. The field is public, static and not final, so any code can replace it or its
     * elements.
     */
    public static Weapon[] weapons = new Weapon[]{
            new Weapon.Builder()
                    .setWeaponName("FN P90")
                    .setImgRes(R.drawable.submachinegun_fn_p90)
                    .setIconResId(R.drawable.submachinegun_fn_p90_icon)
                    .setFightSounds(new int[]{R.raw.fn_p90})
                    .setRingSound(R.raw.fn_p90)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload3)
                    .create(),

            new Weapon.Builder()
                    .setWeaponName("Ingram MAC-10")
                    .setImgRes(R.drawable.submachinegun_ingram_mac10)
                    .setIconResId(R.drawable.submachinegun_ingram_mac10_icon)
                    .setFightSounds(new int[]{R.raw.ingram_mac10_fire})
                    .setRingSound(R.raw.ingram_mac10_fire)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload3)
                    .create(),
            new Weapon.Builder()
                    .setWeaponName("HK MP5")
                    .setImgRes(R.drawable.submachinegun_mp5_navy)
                    .setIconResId(R.drawable.submachinegun_mp5_navy_icon)
                    .setFightSounds(new int[]{R.raw.mp5_navy_fire})
                    .setRingSound(R.raw.mp5_navy_fire)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload3)
                    .create(),
            new Weapon.Builder()
                    .setWeaponName("MP7A1")
                    .setImgRes(R.drawable.submachinegun_mp7a1)
                    .setIconResId(R.drawable.submachinegun_mp7a1_icon)
                    .setFightSounds(new int[]{R.raw.mp7a1_fire})
                    .setRingSound(R.raw.mp7a1_fire)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload3)
                    .create(),
            new Weapon.Builder()
                    .setWeaponName("HK MP9")
                    .setImgRes(R.drawable.submachinegun_mp9)
                    .setIconResId(R.drawable.submachinegun_mp9_icon)
                    .setFightSounds(new int[]{R.raw.mp9_fire})
                    .setRingSound(R.raw.mp9_fire)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload3)
                    .create(),
            new Weapon.Builder()
                    .setWeaponName("PPSh-41")
                    .setImgRes(R.drawable.submachinegun_ppsh41)
                    .setIconResId(R.drawable.submachinegun_ppsh41_icon)
                    .setFightSounds(new int[]{R.raw.ppsh41_fire})
                    .setRingSound(R.raw.ppsh41_fire)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload3)
                    .create(),
            new Weapon.Builder()
                    .setWeaponName("Steyr TMP")
                    .setImgRes(R.drawable.submachinegun_steyr_tmp)
                    .setIconResId(R.drawable.submachinegun_steyr_tmp_icon)
                    .setFightSounds(new int[]{R.raw.steyr_tmp_fire})
                    .setRingSound(R.raw.steyr_tmp_fire)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload3)
                    .create(),
            new Weapon.Builder()
                    .setWeaponName("Thompson")
                    .setImgRes(R.drawable.submachinegun_thompson)
                    .setIconResId(R.drawable.submachinegun_thompson_icon)
                    .setFightSounds(new int[]{R.raw.thompson_fire})
                    .setRingSound(R.raw.thompson_fire)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload8)
                    .create(),
            new Weapon.Builder()
                    .setWeaponName("UZI")
                    .setImgRes(R.drawable.submachinegun_uzi)
                    .setIconResId(R.drawable.submachinegun_uzi_icon)
                    .setFightSounds(new int[]{R.raw.uzi_fire})
                    .setRingSound(R.raw.uzi_fire)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload2)
                    .create(),
            new Weapon.Builder()
                    .setWeaponName("UZI MMI")
                    .setImgRes(R.drawable.uzi_mmi)
                    .setIconResId(R.drawable.uzi_mmi_icon)
                    .setFightSounds(new int[]{R.raw.uzi_mmi})
                    .setRingSound(R.raw.uzi_mmi)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload3)
                    .create(),



            new Weapon.Builder()
                    .setWeaponName("M60")
                    .setImgRes(R.drawable.machinegun_m60)
                    .setIconResId(R.drawable.machinegun_m60_icon)
                    .setFightSounds(new int[]{R.raw.m60_fire})
                    .setRingSound(R.raw.m60_fire)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload3)
                    .create(),
            new Weapon.Builder()
                    .setWeaponName("M134D")
                    .setImgRes(R.drawable.machinegun_m134d)
                    .setIconResId(R.drawable.machinegun_m134d_icon)
                    .setFightSounds(new int[]{R.raw.m134d_fire})
                    .setRingSound(R.raw.m134d_fire)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload3)
                    .create(),
            new Weapon.Builder()
                    .setWeaponName("M249")
                    .setImgRes(R.drawable.machinegun_m249)
                    .setIconResId(R.drawable.machinegun_m249_icon)
                    .setFightSounds(new int[]{R.raw.m249_fire})
                    .setRingSound(R.raw.m249_fire)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload3)
                    .create(),
            new Weapon.Builder()
                    .setWeaponName("M1919")
                    .setImgRes(R.drawable.machinegun_m1919)
                    .setIconResId(R.drawable.machinegun_m1919_icon)
                    .setFightSounds(new int[]{R.raw.m1919_fire})
                    .setRingSound(R.raw.m1919_fire)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload3)
                    .create(),
            new Weapon.Builder()
                    .setWeaponName("MG42")
                    .setImgRes(R.drawable.machinegun_mg42)
                    .setIconResId(R.drawable.machinegun_mg42_icon)
                    .setFightSounds(new int[]{R.raw.mg42_fire})
                    .setRingSound(R.raw.mg42_fire)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload3)
                    .create(),
            new Weapon.Builder()
                    .setWeaponName("NEGEV")
                    .setImgRes(R.drawable.machinegun_negev)
                    .setIconResId(R.drawable.machinegun_negev_icon)
                    .setFightSounds(new int[]{R.raw.negev_fire})
                    .setRingSound(R.raw.negev_fire)
                    .setEmptySound(R.raw.empty_shot)
                    .setSelectedSound(R.raw.reload3)
                    .create(),

    };
}
