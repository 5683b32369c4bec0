/*
 * Holds the fixed, ordered list of apps the start screen may promote. Main walks it front to back
 * and offers the first entry whose package is not installed, so array order sets priority.
 */
package com.torvetor.gunsound;

public class MoreappData {
	/**
	 * Each entry needs setUri for the install check and the store link, setDis for the dialog text
	 * and setImgRes for the picture. The name is set, but Main never reads it.
	 */
	public static More[] mores = new More[] {
		new More.Builder()
		.setWeaponName("Color AA Crazy")
		.setImgRes(R.drawable.color_aa)
		 .setDis("Shoot the big ball with a small ball, 1200 levels color AA crazy game,  Now link and download it?")			
		.setUri("com.color.aa.crazyaa")
		.create(),

		new More.Builder()
		.setWeaponName("weapon Simulator")
		.setImgRes(R.drawable.weaponsimulator)
		 .setDis("Realistic weapon simulator collection, including lightsaber\u3001bomb\u3001guns and sword,  Now link and download it?")			
		.setUri("com.weapon.ultimate2015.free")
		.create(),	
		
		new More.Builder()
		.setWeaponName("Gun Sound")
		.setImgRes(R.drawable.gunsimulator)
		 .setDis("New realistic gun sound simulator, Now link and download it?")			
		.setUri("com.guns.sound.weapons.gun")
		.create(),

		new More.Builder()
		.setWeaponName("Gun Sound")
		.setImgRes(R.drawable.gunsound)
		 .setDis("New realistic gun sound simulator app, Now link and download it?")			
		.setUri("com.guns.sound.gunssound")
		.create(),
		
		new More.Builder()
		.setWeaponName("Gun Sound")
		.setImgRes(R.drawable.gunsound4)
		 .setDis("New gun sound simulator is coming, Now link and download it?")			
		.setUri("com.guns.sound.weapon.war")
		.create(),
};	

}
