-- Esquema de la base del sistema (PostgreSQL).
-- Fechas que el programa escribe como texto 'dd/MM/yyyy' son varchar; las que compara con literales, date/timestamp.
SET client_min_messages = warning;
DO $$ BEGIN EXECUTE format('ALTER DATABASE %I SET datestyle = %L', current_database(), 'ISO, DMY'); END $$;
SET datestyle = 'ISO, DMY';

-- Usuarios y configuracion por PC ---------------------------------------------------------------
CREATE TABLE usuario (
    us_nro integer PRIMARY KEY,
    us_login varchar NOT NULL UNIQUE
);

CREATE TABLE pancontrol (
    pc_maquina varchar PRIMARY KEY,
    pc_deposito integer DEFAULT 1,
    pc_moneda integer DEFAULT 0,
    pc_implegalrecibo varchar DEFAULT '',
    pc_tipoprevisualizacion integer DEFAULT 0
);

CREATE TABLE cotizacion (
    cot_id serial PRIMARY KEY,
    cot_fecha varchar,
    cot_dolarcompra numeric DEFAULT 0,
    cot_dolarventa numeric DEFAULT 0,
    cot_realcompra numeric DEFAULT 0,
    cot_realventa numeric DEFAULT 0,
    cot_pesocompra numeric DEFAULT 0,
    cot_pesoventa numeric DEFAULT 0,
    cot_eurocompra numeric DEFAULT 0,
    cot_euroventa numeric DEFAULT 0
);

-- Clientes y datos de la empresa ---------------------------------------------------------------
CREATE TABLE clientes (
    cli_cod serial PRIMARY KEY,
    cli_cedula varchar NOT NULL,
    cli_nombre varchar,
    cli_apelli varchar,
    cli_ruc varchar,
    cli_dv varchar,
    cli_direc varchar,
    cli_tel varchar,
    cli_vendedor integer DEFAULT 0,
    cli_credit numeric DEFAULT 0,
    cli_contribuyente integer DEFAULT 0
);

CREATE TABLE parametro (
    par_razon varchar,
    par_direccion varchar,
    par_telefono varchar,
    par_ciudad varchar,
    par_messa varchar,
    par_memo1 varchar,
    par_memo2 varchar
);

-- Caja ------------------------------------------------------------------------------------------
CREATE TABLE conteo (
    con_id integer PRIMARY KEY,
    con_fecha varchar,
    con_usuario integer,
    con_maquina varchar,
    con_borrado integer DEFAULT 0,
    con_motivoborrado varchar,
    con_montoguarani numeric DEFAULT 0,
    con_montodolar numeric DEFAULT 0,
    con_monto_guaranies_caja numeric DEFAULT 0,
    con_monto_dolar_caja numeric DEFAULT 0,
    con_repuesto integer DEFAULT 0,
    con_estado integer DEFAULT 1
);

CREATE TABLE aprobacion_gastos_judiciales (
    ap_id serial PRIMARY KEY,
    ap_cedula varchar,
    ap_credito integer,
    ap_monto numeric,
    ap_moneda integer,
    ap_chasis varchar,
    ap_motivo varchar,
    ap_caja integer,
    ap_gasto integer,
    ap_usuario integer,
    ap_fecha varchar,
    ap_hora varchar,
    ap_maquina varchar,
    ap_estado integer DEFAULT 2,
    ap_borrado integer DEFAULT 0,
    ap_cajero integer DEFAULT 0,
    ap_responsable integer
);

CREATE TABLE pagocambiovolante (
    pgc_id integer PRIMARY KEY,
    pgc_codigo integer,
    pgc_monto numeric,
    pgc_fecha varchar,
    pgc_usuario integer,
    pgc_maquina varchar,
    pgc_borrado integer DEFAULT 0,
    pgc_chasis varchar,
    pgc_codigo_gasto integer DEFAULT 0,
    pgc_tipos varchar,
    pgc_codigoliquidacion integer DEFAULT 0
);

CREATE TABLE pagolavadero (
    pgc_id integer PRIMARY KEY,
    pgc_codigo integer,
    pgc_monto numeric,
    pgc_fecha varchar,
    pgc_usuario integer,
    pgc_maquina varchar,
    pgc_borrado integer DEFAULT 0,
    pgc_chasis varchar
);

-- Pendientes de cambio de volante (en la base "nube", que por defecto es esta misma)
CREATE TABLE cvs (
    id serial PRIMARY KEY,
    total numeric DEFAULT 0,
    entrega numeric DEFAULT 0,
    borrado integer DEFAULT 0,
    estado integer DEFAULT 0
);

-- Conexiones en linea -----------------------------------------------------------------------------
CREATE TABLE host (
    id integer PRIMARY KEY,
    host varchar,
    base varchar,
    puerto varchar,
    sena varchar
);

CREATE TABLE host_socio (
    mr_id integer PRIMARY KEY,
    mr_host varchar,
    mr_base varchar,
    mr_puerto varchar,
    mr_sena varchar
);

-- Repuestos -------------------------------------------------------------------------------------
CREATE TABLE productos_repuesto (
    prr_cod integer PRIMARY KEY,
    prr_codigo varchar,
    prr_descripcion varchar,
    prr_stock numeric DEFAULT 0,
    prr_stockminimo numeric DEFAULT 0,
    prr_compra numeric DEFAULT 0,
    prr_venta1 numeric DEFAULT 0,
    prr_venta2 numeric DEFAULT 0,
    prr_venta3 numeric DEFAULT 0,
    prr_usuario integer,
    prr_fechaingreso varchar,
    prr_maquina varchar,
    prr_usuariomodificado integer,
    prr_fechamodificado varchar,
    prr_maquinamodificado varchar,
    prr_borrado integer DEFAULT 0,
    prr_deposito integer,
    prr_ubicacion integer,
    prr_estado integer,
    prr_proveedor integer,
    prr_observacion varchar,
    prr_tipo integer,
    prr_localizacion integer
);

-- Bancos y prestamos ----------------------------------------------------------------------------
CREATE TABLE banco (
    ban_nro integer PRIMARY KEY,
    ban_descripcion varchar,
    ban_borrado integer DEFAULT 0
);

CREATE TABLE prestamobancario (
    prb_id serial PRIMARY KEY,
    prb_bancoid integer,
    prb_detalle varchar,
    prb_moneda integer,
    prb_fechaoperacion varchar,
    prb_total numeric DEFAULT 0,
    prb_entregado numeric DEFAULT 0,
    prb_cantcuota integer,
    prb_fechainicio varchar,
    prb_maquina varchar,
    prb_usuario integer,
    prb_cancelado integer DEFAULT 0,
    prb_borrado integer DEFAULT 0,
    prb_cuotasininteres numeric DEFAULT 0,
    prb_interes numeric DEFAULT 0
);

CREATE TABLE prestamobancario_detalle (
    prd_id serial PRIMARY KEY,
    prd_prestamobancarioid integer,
    prd_cuota integer,
    prd_monto numeric DEFAULT 0,
    prd_fechavencimiento varchar,
    prd_entregado numeric DEFAULT 0,
    prd_cancelado integer DEFAULT 0,
    prd_borrado integer DEFAULT 0
);

-- Balances --------------------------------------------------------------------------------------
CREATE TABLE listadobalances (
    lib_id integer PRIMARY KEY,
    lib_fechacarga varchar,
    lib_usuariocarga integer,
    lib_mes integer,
    lib_ano integer,
    lib_estado integer DEFAULT 0,
    lib_borrado integer DEFAULT 0,
    lib_observacion varchar,
    lib_cotizacion numeric DEFAULT 0
);

CREATE TABLE listadobalances_detalle (
    lid_id serial PRIMARY KEY,
    lid_listadobalancesid integer,
    lid_tipo varchar,
    lid_moneda integer,
    lid_descripcion varchar,
    lid_credito numeric DEFAULT 0,
    lid_debito numeric DEFAULT 0,
    lid_observacion varchar,
    lid_gastoxingresos integer DEFAULT 0,
    lid_id_referencia integer DEFAULT 0,
    lid_saldoanterioactivo numeric DEFAULT 0,
    lid_saldoanteriopasivo numeric DEFAULT 0,
    lid_borrado integer DEFAULT 0,
    lid_indice integer,
    lid_color varchar DEFAULT '',
    lid_total_activo numeric DEFAULT 0,
    lid_total_pasivo numeric DEFAULT 0,
    lid_credito_historial numeric DEFAULT 0,
    lid_dedito_historial numeric DEFAULT 0
);

CREATE TABLE manual_balance (
    mb_codigo serial PRIMARY KEY,
    mb_descripcion varchar,
    mb_activo numeric DEFAULT 0,
    mb_pasivo numeric DEFAULT 0,
    mb_moneda integer,
    mb_sucursal integer,
    mb_borrado integer DEFAULT 0
);

CREATE TABLE cabecera_cierre_cliente (
    cc_id integer PRIMARY KEY,
    cc_monto_guarani numeric DEFAULT 0,
    cc_monto_dolar numeric DEFAULT 0,
    cc_fecha_bd timestamp DEFAULT now(),
    cc_borrado integer DEFAULT 0
);

-- Compras de vehiculos --------------------------------------------------------------------------
CREATE TABLE marca (
    mar_cod integer PRIMARY KEY,
    mar_descripcion varchar,
    mar_borrado integer DEFAULT 0,
    mar_mostrarapp integer DEFAULT 0
);

CREATE TABLE color (
    co_cod integer PRIMARY KEY,
    co_descripcion varchar,
    co_sumacolor integer DEFAULT 0,
    co_borrado integer DEFAULT 0
);

CREATE TABLE modelo (
    mo_cod integer PRIMARY KEY,
    mo_descripcion varchar,
    mo_tipo varchar,
    mo_borrado integer DEFAULT 0
);

CREATE TABLE ubicacion_compra (
    ubc_id serial PRIMARY KEY,
    ubc_descripcion varchar,
    ubc_borrado integer DEFAULT 0,
    ubc_usuario integer,
    ubc_maquina varchar
);

CREATE TABLE detalle_compra (
    dc_id serial PRIMARY KEY,
    dc_compra integer,
    dc_chasis varchar,
    dc_marca integer,
    dc_modelo integer,
    dc_anio integer,
    dc_color integer,
    dc_tipo integer,
    dc_procedencia integer,
    dc_importador integer,
    dc_precio_compra numeric DEFAULT 0,
    dc_obs varchar,
    dc_estado integer DEFAULT 0,
    dc_ubicacion integer,
    dc_chofer integer DEFAULT 0,
    dc_entrega numeric DEFAULT 0,
    dc_saldo numeric DEFAULT 0,
    dc_pagado integer DEFAULT 0,
    dc_parcial integer DEFAULT 0,
    dc_carroceria varchar,
    dc_fob numeric DEFAULT 0,
    dc_flete numeric DEFAULT 0,
    dc_otrosgastos numeric DEFAULT 0,
    dc_tipoentrega integer DEFAULT 0,
    dc_porcentaje numeric DEFAULT 0,
    dc_totalus numeric DEFAULT 0,
    dc_entregaus numeric DEFAULT 0,
    dc_saldous numeric DEFAULT 0,
    dc_chile integer DEFAULT 0,
    dc_costoflete numeric DEFAULT 0,
    dc_desconsolidada numeric DEFAULT 0,
    dc_garantia numeric DEFAULT 0,
    dc_docpagajapon numeric DEFAULT 0,
    dc_comihansa numeric DEFAULT 0,
    dc_cominestor numeric DEFAULT 0,
    dc_comicontenedor numeric DEFAULT 0,
    dc_comijose numeric DEFAULT 0,
    dc_fechaiquique varchar,
    dc_fechasalidaapy varchar,
    dc_fechallegadapy varchar,
    dc_totalgeneral numeric DEFAULT 0,
    dc_fechaentrega varchar
);

CREATE TABLE pago_compras (
    pc_id serial PRIMARY KEY,
    pc_proveedor integer,
    pc_bl varchar,
    pc_contenedor varchar,
    pc_costoflete numeric DEFAULT 0,
    pc_desconsolidada numeric DEFAULT 0,
    pc_garantia numeric DEFAULT 0,
    pc_docpagajapon numeric DEFAULT 0,
    pc_comihansa numeric DEFAULT 0,
    pc_cominestor numeric DEFAULT 0,
    pc_comicontenedor numeric DEFAULT 0,
    pc_comijose numeric DEFAULT 0,
    pc_montototalcomi numeric DEFAULT 0,
    pc_fechapago timestamp,
    pc_usuario integer,
    pc_maquina varchar,
    pc_cantidad integer,
    pc_estado integer DEFAULT 0
);

CREATE TABLE pago_compras_detalle (
    pcd_id serial PRIMARY KEY,
    id_pago_compras integer,
    pcd_chasis varchar,
    pcd_id_detalle_compra integer
);

-- Cada vehiculo comprado, asignado = 1 cuando ya tiene un pago a proveedor
CREATE VIEW listado_compras AS
    SELECT dc.dc_id AS id, dc.dc_chasis AS chasis,
           CASE WHEN EXISTS (SELECT 1 FROM pago_compras_detalle p WHERE p.pcd_id_detalle_compra = dc.dc_id)
                THEN 1 ELSE 0 END AS asignado
      FROM detalle_compra dc;

-- Empleados y contratos -------------------------------------------------------------------------
CREATE TABLE contrato_empleado (
    ce_id serial PRIMARY KEY,
    ce_area varchar
);

CREATE TABLE contratos (
    con_id serial PRIMARY KEY,
    con_empleadoid integer,
    con_contratoempleadoid integer,
    con_periododeprueba_desde varchar,
    con_periododeprueba_hasta varchar,
    con_fechaimpresion varchar,
    con_usuario integer,
    con_borrado integer DEFAULT 0,
    con_maquina varchar
);

-- Datos para iniciar ----------------------------------------------------------------------------
INSERT INTO usuario (us_nro, us_login) VALUES (1, 'ADMIN');

-- Compras ---------------------------------------------------------------------------------------
CREATE TABLE compras (
    com_id integer PRIMARY KEY,
    com_proveedor integer,
    com_comprobante varchar,
    com_fecha varchar,
    com_hora varchar,
    com_fechacarga varchar,
    com_moneda integer,
    com_cotizacion numeric DEFAULT 0,
    com_usuario integer,
    com_maquina varchar,
    com_items integer DEFAULT 0,
    com_total numeric DEFAULT 0,
    com_obs varchar,
    com_estado integer DEFAULT 0,
    com_ubicacion integer,
    com_contenedor varchar,
    com_bl varchar
);

CREATE TABLE anfabricacion (
    anfa_cod integer PRIMARY KEY,
    anfa_descripcion varchar,
    anfa_borrado integer DEFAULT 0
);

CREATE TABLE tipvehiculo (
    tip_cod integer PRIMARY KEY,
    tip_descripcion varchar
);

CREATE TABLE procedencia (
    prc_cod integer PRIMARY KEY,
    prc_descri varchar
);

CREATE TABLE importador (
    imp_cod integer PRIMARY KEY,
    imp_razon varchar,
    imp_telefono varchar DEFAULT '',
    imp_direccion varchar DEFAULT ''
);

CREATE TABLE proveedores (
    prv_id integer PRIMARY KEY,
    prv_nombre varchar
);

ALTER TABLE detalle_compra ADD COLUMN dc_asingnado integer DEFAULT 0;

-- Liquidaciones de pagos a proveedores: lp_estado 1 activa, 0 anulada
CREATE TABLE liquidacion_pago (
    lp_id serial PRIMARY KEY,
    lp_monto numeric DEFAULT 0,
    lp_fecha_pago timestamp DEFAULT now(),
    lp_maquina varchar,
    lp_usuario integer,
    lp_estado integer DEFAULT 1
);

CREATE TABLE liquidacion_detalle_pago (
    ldp_id serial PRIMARY KEY,
    ldp_id_liquidacion integer,
    ldp_id_pago integer,
    lp_id_gasto integer
);

-- Pone el estado de la liquidacion y devuelve sus pagos a proveedores a pendientes (pc_estado 0)
CREATE FUNCTION actualizar_estadosliqui(p_estado integer, p_id integer) RETURNS void AS $$
    UPDATE liquidacion_pago SET lp_estado = p_estado WHERE lp_id = p_id;
    UPDATE pago_compras SET pc_estado = 0
     WHERE pc_id IN (SELECT ldp_id_pago FROM liquidacion_detalle_pago WHERE ldp_id_liquidacion = p_id);
$$ LANGUAGE sql;
