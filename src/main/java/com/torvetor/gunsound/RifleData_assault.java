/*
 * Builds a static, ordered array of twelve assault-rifle entries through Weapon.Builder's chained
 * setters, each ending with create(). Every entry sets a name, a large image and an icon, a bullet
 * and an empty-bullet drawable, and a setDanrongId string. Each also sets a one-element fight
 * sound array, a ring sound equal to that same fire sound, the shared empty_shot sound and a
 * selected sound. The setDanrongId strings are "30" for most entries, "35" for weapon #7, and "20"
 * for weapons #8 and #10.
 */
package com.torvetor.gunsound;

/**
 * Entries pair bullet2 with empty2, except weapons #5 and #6, which pair bullet3 with empty3.
 * Selected sounds vary among reload2, reload3, reload8 and shotgun_reload. The array is built once
 * when the class is first loaded. Because the field is public and static but not final, every
 * caller shares the same array and could replace it. To add a weapon, append another builder chain
 * ending in create() before the closing brace.
 */
public class RifleData_assault {

	// Instantiating weapon data objects
	public static Weapon[] weapons = new Weapon[] {
		
			// Assign weapon #1
			new Weapon.Builder()					//ACR
					
					.setWeaponName("ACR")                //这是名字
					.setImgRes(R.drawable.assaultrifle_acr)   //大图
					.setIconResId(R.drawable.assaultrifle_acr_icon)   //小图
					.setBulletResId(R.drawable.bullet2)  
					.setEybulletResId(R.drawable.empty2)				
					.setDanrongId("30")
					.setFightSounds(new int[] { R.raw.acr_fire})
					.setRingSound(R.raw.acr_fire)
					.setEmptySound(R.raw.empty_shot)
					.setSelectedSound(R.raw.reload8).create(),      //点击声音	
					
			// Assign weapon #2
			new Weapon.Builder()				//AEK-971
			

					.setWeaponName("AEK-971")                //这是名字
					.setImgRes(R.drawable.assaultrifle_aek971)   //大图			
					.setIconResId(R.drawable.assaultrifle_aek971_icon)   //小图
					.setBulletResId(R.drawable.bullet2)  
					.setEybulletResId(R.drawable.empty2)	
					.setDanrongId("30")
					.setFightSounds(new int[] { R.raw.aek971_fire})
					.setRingSound(R.raw.aek971_fire)
					.setEmptySound(R.raw.empty_shot)
					.setSelectedSound(R.raw.reload8).create(),      //点击声音	
					
		   // Assign weapon #3
					new Weapon.Builder()				//AK47
					

							.setWeaponName("AK47")                //这是名字
							.setImgRes(R.drawable.assaultrifle_ak47)   //大图			
							.setIconResId(R.drawable.assaultrifle_ak47_icon)   //小图
							.setBulletResId(R.drawable.bullet2)  
							.setEybulletResId(R.drawable.empty2)	
							.setDanrongId("30")
							.setFightSounds(new int[] { R.raw.ak47_fire})
							.setRingSound(R.raw.ak47_fire)
							.setEmptySound(R.raw.empty_shot)
							.setSelectedSound(R.raw.reload2).create(),      //点击声音		
							
				// Assign weapon #4
					new Weapon.Builder()				//AUG
					

							.setWeaponName("Steyr AUG")                //这是名字
							.setImgRes(R.drawable.assaultrifle_aug)   //大图			
							.setIconResId(R.drawable.assaultrifle_aug_icon)   //小图
							.setBulletResId(R.drawable.bullet2)  
							.setEybulletResId(R.drawable.empty2)	
							.setDanrongId("30")
							.setFightSounds(new int[] { R.raw.aug_fire})
							.setRingSound(R.raw.aug_fire)
							.setEmptySound(R.raw.empty_shot)
							.setSelectedSound(R.raw.reload8).create(),      //点击声音			
			
					// Assign weapon #5
					new Weapon.Builder()				//G36
					

							.setWeaponName("Heckler & Koch G36")                //这是名字
							.setImgRes(R.drawable.assaultrifle_g36c)   //大图			
							.setIconResId(R.drawable.assaultrifle_g36c_icon)   //小图
							.setBulletResId(R.drawable.bullet3)  
							.setEybulletResId(R.drawable.empty3)	
							.setDanrongId("30")
							.setFightSounds(new int[] { R.raw.g36c_fire})
							.setRingSound(R.raw.g36c_fire)
							.setEmptySound(R.raw.empty_shot)
							.setSelectedSound(R.raw.shotgun_reload).create(),      //点击声音					
							
						// Assign weapon #6
					new Weapon.Builder()				//K2
										

							.setWeaponName("K2")                //这是名字
							.setImgRes(R.drawable.assaultrifle_k2)   //大图			
							.setIconResId(R.drawable.assaultrifle_k2_icon)   //小图
							.setBulletResId(R.drawable.bullet3)  
							.setEybulletResId(R.drawable.empty3)	
							.setDanrongId("30")
							.setFightSounds(new int[] { R.raw.k2_fire})
							.setRingSound(R.raw.k2_fire)
							.setEmptySound(R.raw.empty_shot)
							.setSelectedSound(R.raw.reload2).create(),      //点击声音	
							
							// Assign weapon #7
					new Weapon.Builder()				//galil
										

							.setWeaponName("IMI Galil")                //这是名字
							.setImgRes(R.drawable.assaultrifle_microgalil)   //大图			
							.setIconResId(R.drawable.assaultrifle_microgalil_icon)   //小图
							.setBulletResId(R.drawable.bullet2)  
							.setEybulletResId(R.drawable.empty2)	
							.setDanrongId("35")
							.setFightSounds(new int[] { R.raw.microgalil_fire})
							.setRingSound(R.raw.microgalil_fire)
							.setEmptySound(R.raw.empty_shot)
							.setSelectedSound(R.raw.reload2).create(),      //点击声音		
				
					// Assign weapon #8
					new Weapon.Builder()				

							.setWeaponName("FN SCAR-H")                //这是名字
							.setImgRes(R.drawable.assaultrifle_scarh)   //大图			
							.setIconResId(R.drawable.assaultrifle_scarh_icon)   //小图
							.setBulletResId(R.drawable.bullet2)  
							.setEybulletResId(R.drawable.empty2)	
							.setDanrongId("20")
							.setFightSounds(new int[] { R.raw.scarh_fire})
							.setRingSound(R.raw.scarh_fire)
							.setEmptySound(R.raw.empty_shot)
							.setSelectedSound(R.raw.reload3).create(),      //点击声音		
							
						// Assign weapon #9
					new Weapon.Builder()				

							.setWeaponName("SIG SG 552")                //这是名字
							.setImgRes(R.drawable.assaultrifle_sg552)   //大图			
							.setIconResId(R.drawable.assaultrifle_sg552_icon)   //小图
							.setBulletResId(R.drawable.bullet2)  
							.setEybulletResId(R.drawable.empty2)	
							.setDanrongId("30")
							.setFightSounds(new int[] { R.raw.sg552_fire})
							.setRingSound(R.raw.sg552_fire)
							.setEmptySound(R.raw.empty_shot)
							.setSelectedSound(R.raw.reload3).create(),      //点击声音	
							
							
						// Assign weapon #10
					new Weapon.Builder()				

							.setWeaponName("IMI TAR-21")                //这是名字
							.setImgRes(R.drawable.assaultrifle_tar21)   //大图			
							.setIconResId(R.drawable.assaultrifle_tar21_icon)   //小图
							.setBulletResId(R.drawable.bullet2)  
							.setEybulletResId(R.drawable.empty2)	
							.setDanrongId("20")
							.setFightSounds(new int[] { R.raw.tar21_fire})
							.setRingSound(R.raw.tar21_fire)
							.setEmptySound(R.raw.empty_shot)
							.setSelectedSound(R.raw.reload3).create(),      //点击声音			
							
										
							
					// Assign weapon #11
					new Weapon.Builder()				

							.setWeaponName("XM8")                //这是名字
							.setImgRes(R.drawable.assaultrifle_xm8)   //大图			
							.setIconResId(R.drawable.assaultrifle_xm8_icon)   //小图
							.setBulletResId(R.drawable.bullet2)  
							.setEybulletResId(R.drawable.empty2)	
							.setDanrongId("30")
							.setFightSounds(new int[] { R.raw.xm8_fire})
							.setRingSound(R.raw.xm8_fire)
							.setEmptySound(R.raw.empty_shot)
							.setSelectedSound(R.raw.reload3).create(),      //点击声音		
							
							
						// Assign weapon #12
					new Weapon.Builder()				

							.setWeaponName("FAMAS F1")                //这是名字
							.setImgRes(R.drawable.assaultrifle_famasf1)   //大图			
							.setIconResId(R.drawable.assaultrifle_famasf1_icon)   //小图
							.setBulletResId(R.drawable.bullet2)  
							.setEybulletResId(R.drawable.empty2)	
							.setDanrongId("30")
							.setFightSounds(new int[] { R.raw.famasf1_fire})
							.setRingSound(R.raw.famasf1_fire)
							.setEmptySound(R.raw.empty_shot)
							.setSelectedSound(R.raw.reload2).create(),      //点击声音		
							
							
				
					
	};
}
