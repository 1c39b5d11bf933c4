/*
 * Plain holder of three integer energy values, read and written through getters and setters. It
 * has no checks, so any int, including a negative one, is accepted.
 */
package com.evvalin.skip.pojo.po;

public class EnergyBO {
    private int energyValue;
    private int vailEnergyValue;
    private int consumeEnergyValue; // 消耗卡路里

    public int getEnergyValue() {
        return energyValue;
    }

    public void setEnergyValue(int energyValue) {
        this.energyValue = energyValue;
    }

    public int getVailEnergyValue() {
        return vailEnergyValue;
    }

    public void setVailEnergyValue(int vailEnergyValue) {
        this.vailEnergyValue = vailEnergyValue;
    }

    public int getConsumeEnergyValue() {
        return consumeEnergyValue;
    }

    public void setConsumeEnergyValue(int consumeEnergyValue) {
        this.consumeEnergyValue = consumeEnergyValue;
    }
}
