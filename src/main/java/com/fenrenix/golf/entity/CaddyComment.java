/*
 * Holds one comment's text and six float scores: character, strength, appearance, service, cycloid
 * and status. It only stores values and is nested inside CaddyEvaluation.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class CaddyComment implements Serializable{
 
	private float character;
	private float strength;
	private float appearance;
	private float service;
	private float cycloid;
	/**
	 * status is a float here but an int in CaddyEvaluation, so the two values are not
	 * interchangeable without conversion.
	 */
	private float status;
	/**
	 * This text is separate from CaddyEvaluation.content; an evaluation can carry both.
	 */
	private String content;
	public float getAppearance() {
		return appearance;
	}
	public float getCharacter() {
		return character;
	}
	public String getContent() {
		return content;
	}
	public float getCycloid() {
		return cycloid;
	}
	public float getService() {
		return service;
	}
	public float getStatus() {
		return status;
	}
	public float getStrength() {
		return strength;
	}
	public void setAppearance(float appearance) {
		this.appearance = appearance;
	}
	public void setCharacter(float character) {
		this.character = character;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCycloid(float cycloid) {
		this.cycloid = cycloid;
	}
	public void setService(float service) {
		this.service = service;
	}
	public void setStatus(float status) {
		this.status = status;
	}
	public void setStrength(float strength) {
		this.strength = strength;
	}
}
